package refresh.ui;

import android.view.ViewGroup;

/**
 * 布局的提供者
 */
public interface LayoutProvider {
    /**
     * 获取布局
     */
    ViewGroup getLayout();
}
