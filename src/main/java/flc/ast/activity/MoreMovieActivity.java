/*
 * Shows video categories as tabs over a ViewPager, one page per category. initView fills the
 * parallel tabTitle and tabUrl arrays from string resources. initData then builds one TabFragment
 * per title from the URL at the same index, attaches MoviePagerAdapter, and gives each tab an
 * inflated custom view. initData relies on the arrays already being filled: with empty arrays no
 * tabs exist and getTabAt(0) returns null.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.houtaoily.fei.R;

import flc.ast.BaseAc;
import flc.ast.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityMoreMovieBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.view.container.StkLinearLayout;

public class MoreMovieActivity extends BaseAc<ActivityMoreMovieBinding> {

    /**
     * Filled in initData and read by MoviePagerAdapter, so entry i is the page for tabTitle[i].
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * tabTitle and tabUrl start empty and are replaced in initView; both must have the same length
     * because initData indexes them together.
     */
    private String[] tabTitle = {};
    private String[] tabUrl = {};

    @Override
    public void initData() {
        for (int i = 0; i < tabTitle.length; i++) {
            // Each fragment gets its category URL and its position index.
            fragments.add(TabFragment.newInstance(tabUrl[i], i));
            TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
            tab.setText(tabTitle[i]);
            // The second argument selects a tab only when none exist yet, so only the first tab
            // added starts selected.
            mDataBinding.tabLayout.addTab(tab, mDataBinding.tabLayout.getTabCount() == 0);
        }
        mDataBinding.viewPager.setAdapter(new MoviePagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, one per page and titled by
        // getPageTitle, so the custom views must be attached after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // Replaces each tab's default look with the inflated item_category view in its unselected
        // style.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        // The first tab is given the highlighted style directly (black text, shape_category), the
        // same style onTabSelected applies below. This needs at least one tab.
        View customView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView textView = customView.findViewById(R.id.tvCategoryItemName);
        textView.setTextColor(Color.BLACK);
        StkLinearLayout llCategoryItem = customView.findViewById(R.id.llCategoryItem);
        llCategoryItem.setBackgroundResource(R.drawable.shape_category);
        // onTabSelected and onTabUnselected switch a tab's custom view between the highlighted style and the default
        // grey/shape_category_off style that getTabView sets.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tvCategoryItemName);
                textView.setTextColor(Color.BLACK);
                StkLinearLayout llCategoryItem = customView.findViewById(R.id.llCategoryItem);
                llCategoryItem.setBackgroundResource(R.drawable.shape_category);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tvCategoryItemName);
                textView.setTextColor(Color.parseColor("#FF949494"));
                StkLinearLayout llCategoryItem = customView.findViewById(R.id.llCategoryItem);
                llCategoryItem.setBackgroundResource(R.drawable.shape_category_off);
            }
        };
        // register the listener only once
        mDataBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    private View getTabView(int position) {
        // Inflated without a parent; the tab takes ownership when the view is set as its custom
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, null);
        TextView textView = view.findViewById(R.id.tvCategoryItemName);
        textView.setText(tabTitle[position]);
        textView.setTextColor(Color.parseColor("#FF949494"));
        StkLinearLayout llCategoryItem = view.findViewById(R.id.llCategoryItem);
        llCategoryItem.setBackgroundResource(R.drawable.shape_category_off);
        // setPadding takes pixels, so the padding does not scale with screen density.
        llCategoryItem.setPadding(42, 20, 42, 20);
        return view;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Five titles in display order; position i here must match URL i in tabUrl.
        tabTitle = new String[]{getString(R.string.video_tab_title1), getString(R.string.video_tab_title2), getString(R.string.video_tab_title3), getString(R.string.video_tab_title4), getString(R.string.video_tab_title5)};
        // Each URL is the res_server_url string plus a tag-specific resource-list path, giving
        // five URLs that line up with the five titles.
        tabUrl = new String[]{getString(R.string.res_server_url) + "/api/tag/getTagResourceList/YjUkSYtZQit", getString(R.string.res_server_url) + "/api/tag/getTagResourceList/j65nb941bpW", getString(R.string.res_server_url) + "/api/tag/getTagResourceList/O9uDfa4hd1q", getString(R.string.res_server_url) + "/api/tag/getTagResourceList/qPBXY9AGLHy", getString(R.string.res_server_url) + "/api/tag/getTagResourceList/JyV92HgryjR"};

    }

    @Override
    public int onCreate() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_more_movie;
    }

    /**
     * Reads the outer fragments and tabTitle fields directly, so the page count and titles follow
     * whatever initData filled in.
     */
    public class MoviePagerAdapter extends FragmentPagerAdapter {
        public MoviePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text that setupWithViewPager uses when it rebuilds the tabs.
            return tabTitle[position];
        }
    }

}
