package c2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for GuideView's MaskView (minified names): dims the screen but for a rounded hole over
 * the target, and puts its children under the hole (above it when there is no room below).
 */
public class g_2 extends ViewGroup {
    /** target rectangle */
    public final RectF a = new RectF();
    /** mask paint */
    public final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** padding round the target, then the left, top, right and bottom paddings */
    public int e, f, g, h, i;
    /** overlay target: no hole */
    public boolean j;
    /** corner radius */
    public int k;
    /** style */
    public int l;
    private final Path mPath = new Path();

    public g_2(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    private RectF hole() {
        return new RectF(a.left - e - f, a.top - e - g, a.right + e + h, a.bottom + e + i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RectF hole = hole();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            a_2 params = (a_2) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int left = Math.max(0, Math.min(getWidth() - w, (int) hole.left + params.a));
            int top = hole.bottom + height <= getHeight() ? (int) hole.bottom + params.b : (int) hole.top - height - params.b;
            child.layout(left, top, left + w, top + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!j) {
            mPath.addRoundRect(hole(), k, k, Path.Direction.CW);
        }
        canvas.drawPath(mPath, d);
    }

    /**
     * Stand-in for MaskView.LayoutParams: a offsetX, b offsetY, c target anchor, d fit position.
     */
    public static class a_2 extends ViewGroup.LayoutParams {
        public int a, b, c, d;

        public a_2(int width, int height) {
            super(width, height);
        }
    }
}
