/*
 * Hosts one fragment under a title bar and picks the fragment class at runtime from the launching
 * intent. The start methods store the fragment class under "content" and the title under "title",
 * and copy any extra bundle's entries straight into the intent extras. getFragment then creates
 * that class by reflection and gives it all the intent extras as its arguments, so a hosted
 * fragment reads its "data" entry directly from getArguments.
 */
package com.valtaza.ixvadex.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class IrContentActivity extends BaseTitleBarFragmentActivity {

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        Intent intent = getIntent();
        String title = null;
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        // A missing or empty title leaves whatever text the base title bar setup set.
        if (!TextUtils.isEmpty(title)) {
            titleBar.getTitleView().setText(title);
        }
    }

    private Fragment createFragment(Class<? extends Fragment> cls) {
        try {
            // Reflection needs an accessible no-argument constructor. On failure the exception is
            // printed and null is returned.
            return cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload can launch a subclass of IrContentActivity, but it sets no title and passes no
     * arguments.
     */
    public static void start(Context cxt, Class<? extends IrContentActivity> cls,
                             Class<? extends Fragment> fragment) {
        Intent intent = IntentUtil.getIntent(cxt, cls);
        intent.putExtra("content", fragment);
        cxt.startActivity(intent);
    }

    public static void start(Context cxt, String title, Class<? extends Fragment> fragment) {
        start(cxt, title, fragment, null);
    }

    public static void start(Context cxt, String title, Class<? extends Fragment> fragment, Bundle bundle) {
        Intent intent = IntentUtil.getIntent(cxt, IrContentActivity.class);
        intent.putExtra("content", fragment);
        intent.putExtra("title", title);
        if (bundle != null) {
            // The bundle's entries are merged into the intent extras one by one, not stored as a
            // single nested bundle.
            intent.putExtras(bundle);
        }
        cxt.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        Intent intent = getIntent();
        Class<? extends Fragment> aClass = (Class<? extends Fragment>) intent.getSerializableExtra("content");
        Fragment fragment = createFragment(aClass);
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }
}
