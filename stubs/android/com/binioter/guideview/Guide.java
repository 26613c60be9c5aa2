/*
 * dismiss only detaches the mask from its parent. A back-key release or any touch release calls
 * it, every touch is consumed, and the enter animation's end calls onShown.
 */
package com.binioter.guideview;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Stand-in for GuideView's Guide: holds the mask on screen; dismiss() takes it off.
 */
public class Guide implements View.OnKeyListener, View.OnTouchListener {
    public Configuration mConfiguration;
    public MaskView mMaskView;
    public Component[] mComponents;
    public GuideBuilder.OnVisibilityChangedListener mOnVisibilityChangedListener;
    public Object mOnSlideListener;

    public void dismiss() {
        if (mMaskView != null && mMaskView.getParent() != null) {
            ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    /**
     * The enter animation's listener: tells the guide's listener it is shown.
     */
    public static class EnterAnimationListener implements Animation.AnimationListener {
        private final Guide mGuide;

        public EnterAnimationListener(Guide guide) {
            mGuide = guide;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mGuide.mOnVisibilityChangedListener != null) {
                mGuide.mOnVisibilityChangedListener.onShown();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
