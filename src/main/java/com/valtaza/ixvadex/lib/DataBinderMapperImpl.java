/*
 * Maps layout resource ids and root-view tags to their binding classes for the data binding
 * library. A resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks that the view's
 * tag equals the expected "layout/<name>_0" string before constructing the binding. getLayoutId
 * goes the other way, turning such a tag back into a resource id through InnerLayoutIdLookup,
 * while convertBrIdToString reads InnerBrLookup. collectDependencies supplies further mappers that
 * the library also consults.
 */
package com.valtaza.ixvadex.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houtaoily.fei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.DialogIrModifyNameBinding;
import binding.DialogIrRespBinding;
import binding.FragmentIrAcRemoteBinding;
import databinding.FragmentIrBrandBinding;
import databinding.FragmentIrCategoryBinding;
import binding.FragmentIrCommonRemoteBinding;
import databinding.FragmentIrPcoBinding;
import databinding.FragmentIrRemoteMainBinding;
import binding.ItemIrBrandBinding;
import binding.ItemIrCategoryBinding;
import binding.ItemIrKeyValueBinding;
import binding.ItemIrPcoBinding;
import binding.LayoutIrNoDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * free to mean "layout not handled here" and the callers test for a value greater than 0.
   */
  private static final int LAYOUT_DIALOGIRMODIFYNAME = 1;

  private static final int LAYOUT_DIALOGIRRESP = 2;

  private static final int LAYOUT_FRAGMENTIRACREMOTE = 3;

  private static final int LAYOUT_FRAGMENTIRBRAND = 4;

  private static final int LAYOUT_FRAGMENTIRCATEGORY = 5;

  private static final int LAYOUT_FRAGMENTIRCOMMONREMOTE = 6;

  private static final int LAYOUT_FRAGMENTIRPCO = 7;

  private static final int LAYOUT_FRAGMENTIRREMOTEMAIN = 8;

  private static final int LAYOUT_ITEMIRBRAND = 9;

  private static final int LAYOUT_ITEMIRCATEGORY = 10;

  private static final int LAYOUT_ITEMIRKEYVALUE = 11;

  private static final int LAYOUT_ITEMIRPCO = 12;

  private static final int LAYOUT_LAYOUTIRNODATA = 13;

  /**
   * Keys are R.layout ids and values are the local constants above, with initial capacity 13 for
   * the thirteen layouts; both getDataBinder overloads read this shared table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Filled once when the class loads. A new layout needs four matching edits: a constant, an
    // entry here, a switch case with its tag string, and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ir_modify_name, LAYOUT_DIALOGIRMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ir_resp, LAYOUT_DIALOGIRRESP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_ac_remote, LAYOUT_FRAGMENTIRACREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_brand, LAYOUT_FRAGMENTIRBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_category, LAYOUT_FRAGMENTIRCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_common_remote, LAYOUT_FRAGMENTIRCOMMONREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_pco, LAYOUT_FRAGMENTIRPCO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_remote_main, LAYOUT_FRAGMENTIRREMOTEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_brand, LAYOUT_ITEMIRBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_category, LAYOUT_ITEMIRCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_key_value, LAYOUT_ITEMIRKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_pco, LAYOUT_ITEMIRPCO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ir_no_data, LAYOUT_LAYOUTIRNODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to a layout, so a missing tag is treated as an error and
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGIRMODIFYNAME: {
          // Calling equals on the constant lets a non-String tag simply compare false. For
          // example, a view from dialog_ir_modify_name tagged "layout/dialog_ir_modify_name_0"
          // gets a DialogIrModifyNameBinding, while a view tagged "layout/item_ir_pco_0" under
          // this layout id throws an IllegalArgumentException naming the received tag.
          if("layout/dialog_ir_modify_name_0".equals(tag)) {
            return new DialogIrModifyNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ir_modify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIRRESP: {
          if("layout/dialog_ir_resp_0".equals(tag)) {
            return new DialogIrRespBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ir_resp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRACREMOTE: {
          if("layout/fragment_ir_ac_remote_0".equals(tag)) {
            return new FragmentIrAcRemoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_ac_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRBRAND: {
          if("layout/fragment_ir_brand_0".equals(tag)) {
            return new FragmentIrBrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRCATEGORY: {
          if("layout/fragment_ir_category_0".equals(tag)) {
            return new FragmentIrCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRCOMMONREMOTE: {
          if("layout/fragment_ir_common_remote_0".equals(tag)) {
            return new FragmentIrCommonRemoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_common_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRPCO: {
          if("layout/fragment_ir_pco_0".equals(tag)) {
            return new FragmentIrPcoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_pco is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIRREMOTEMAIN: {
          if("layout/fragment_ir_remote_main_0".equals(tag)) {
            return new FragmentIrRemoteMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ir_remote_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRBRAND: {
          if("layout/item_ir_brand_0".equals(tag)) {
            return new ItemIrBrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRCATEGORY: {
          if("layout/item_ir_category_0".equals(tag)) {
            return new ItemIrCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRKEYVALUE: {
          if("layout/item_ir_key_value_0".equals(tag)) {
            return new ItemIrKeyValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIRPCO: {
          if("layout/item_ir_pco_0".equals(tag)) {
            return new ItemIrPcoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ir_pco is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIRNODATA: {
          if("layout/layout_ir_no_data_0".equals(tag)) {
            return new LayoutIrNoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ir_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every handled
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a null tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not listed, which becomes 0. For example,
    // "layout/item_ir_brand_0" returns R.layout.item_ir_brand, while "layout/item_ir_brand_1"
    // returns 0 because only the "_0" forms are stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only id 0 resolves here, to
    // "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with three new mapper instances is built on each call, and the initial capacity
    // of 3 matches the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the single entry that convertBrIdToString can return.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder exactly, and values are the R.layout
     * ids, so getLayoutId(tag) followed by getDataBinder with that id leads back to the same case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/dialog_ir_modify_name_0", R.layout.dialog_ir_modify_name);
      sKeys.put("layout/dialog_ir_resp_0", R.layout.dialog_ir_resp);
      sKeys.put("layout/fragment_ir_ac_remote_0", R.layout.fragment_ir_ac_remote);
      sKeys.put("layout/fragment_ir_brand_0", R.layout.fragment_ir_brand);
      sKeys.put("layout/fragment_ir_category_0", R.layout.fragment_ir_category);
      sKeys.put("layout/fragment_ir_common_remote_0", R.layout.fragment_ir_common_remote);
      sKeys.put("layout/fragment_ir_pco_0", R.layout.fragment_ir_pco);
      sKeys.put("layout/fragment_ir_remote_main_0", R.layout.fragment_ir_remote_main);
      sKeys.put("layout/item_ir_brand_0", R.layout.item_ir_brand);
      sKeys.put("layout/item_ir_category_0", R.layout.item_ir_category);
      sKeys.put("layout/item_ir_key_value_0", R.layout.item_ir_key_value);
      sKeys.put("layout/item_ir_pco_0", R.layout.item_ir_pco);
      sKeys.put("layout/layout_ir_no_data_0", R.layout.layout_ir_no_data);
    }
  }
}
