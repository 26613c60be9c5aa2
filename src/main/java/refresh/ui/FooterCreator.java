/*
 * Factory that builds a RefreshFooter from a context and a layout provider.
 */
package refresh.ui;

import android.content.Context;

/**
 * Footer的创建者
 */
public interface FooterCreator {
    RefreshFooter createFooter(Context context, LayoutProvider layout);
}
