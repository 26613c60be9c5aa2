package stark.common.basic.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.houtaoily.fei.R;

/**
 * Stand-in for the maker's title-bar screen: a title bar whose back word closes the screen, and
 * below it the fragment from {@link #getFragment()}.
 */
public abstract class BaseTitleBarFragmentActivity extends BaseNoModelActivity<ViewDataBinding> {

    public abstract Fragment getFragment();

    public void onConfigTitleBar(TitleBar titleBar) {
        titleBar.getLeftView().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int onCreate() {
        return R.layout.activity_title_bar_fragment;
    }

    @Override
    protected void initView() {
        onConfigTitleBar(findViewById(R.id.titleBar));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, getFragment()).commit();
    }

    @Override
    protected void initData() {
    }
}
