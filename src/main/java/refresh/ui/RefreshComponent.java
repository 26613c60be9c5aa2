/*
 * Contract for a header or footer view that also listens for refresh state changes. It reports its
 * view, spinner style and horizontal-drag support, and takes colours. It receives initialize,
 * move, release and animation callbacks with offsets and heights, and returns an int from
 * onFinish.
 */
package refresh.ui;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件的接口
 */
public interface RefreshComponent extends OnStateChangedListener {

    View getView();

    void onInitialized(LayoutProvider layout, int height, int maxDragHeight);

    void onMoving(float percent, int offset, int height);

    void onReleased(LayoutProvider layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshState layout, int height, int maxDragHeight);

    int onFinish(LayoutProvider layout, boolean success);

    void onMoved(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    boolean supportsHorizontalDrag();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);
}
