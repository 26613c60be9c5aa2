/*
 * Fills the view with mFullingPaint around an even-odd rounded hole over mTargetRect grown by the
 * paddings. Each child is clamped to the hole's left plus offsetX and placed below the hole, or
 * above it when there is no room. targetAnchor and targetParentPosition are ignored, unlike the
 * library, which uses them to choose the side.
 */
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for GuideView's MaskView: dims the screen but for a rounded hole over
 * the target, and puts its children under the hole (above it when there is no room below).
 */
public class MaskView extends ViewGroup {
    public final RectF mTargetRect = new RectF();
    public final Paint mFullingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mPadding, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /** no hole over the target */
    public boolean mOverlayTarget;
    public int mCorner;
    public int mStyle;
    private final Path mPath = new Path();

    public MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    private RectF hole() {
        return new RectF(mTargetRect.left - mPadding - mPaddingLeft, mTargetRect.top - mPadding - mPaddingTop,
                mTargetRect.right + mPadding + mPaddingRight, mTargetRect.bottom + mPadding + mPaddingBottom);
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
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int left = Math.max(0, Math.min(getWidth() - w, (int) hole.left + params.offsetX));
            int top = hole.bottom + height <= getHeight() ? (int) hole.bottom + params.offsetY : (int) hole.top - height - params.offsetY;
            child.layout(left, top, left + w, top + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!mOverlayTarget) {
            mPath.addRoundRect(hole(), mCorner, mCorner, Path.Direction.CW);
        }
        canvas.drawPath(mPath, mFullingPaint);
    }

    /**
     * Stand-in for MaskView.LayoutParams.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int targetAnchor, targetParentPosition, offsetX, offsetY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
