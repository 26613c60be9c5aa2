/*
 * Callback that receives a context and a layout provider so it can set up the layout.
 */
package refresh.ui;

import android.content.Context;

/**
 * 布局的初始化器
 */
public interface LayoutInitializer {
    void initLayout(Context context, LayoutProvider layout);
}
