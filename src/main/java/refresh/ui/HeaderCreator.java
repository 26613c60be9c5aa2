/*
 * Factory that builds a RefreshHeader from a context and a layout provider.
 */
package refresh.ui;

import android.content.Context;

/**
 * Header的创建者
 */
public interface HeaderCreator {
    RefreshHeader createHeader(Context context, LayoutProvider layout);
}
