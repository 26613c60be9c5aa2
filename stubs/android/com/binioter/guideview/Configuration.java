package com.binioter.guideview;

import android.view.View;

/**
 * Stand-in for GuideView's configuration (com.binioter:guideview is not served).
 */
public class Configuration {
    /** target view */
    public View mTargetView;
    /** padding round the target, then the left, top, right and bottom paddings */
    public int mPadding, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /** outside touchable: touches go through the mask to the screen */
    public boolean mOutsideTouchable;
    /** mask alpha */
    public int mAlpha = 255;
    /** target view id, used when mTargetView is null */
    public int mTargetViewId = -1;
    /** corner radius of the highlight */
    public int mCorner;
    /** highlight style */
    public int mGraphStyle;
    /** mask colour resource */
    public int mFullingColorId = android.R.color.black;
    /** overlay target: no hole over the target */
    public boolean mOverlayTarget;
    /** enter animation resource, -1 for none */
    public int mEnterAnimationId = -1;
}
