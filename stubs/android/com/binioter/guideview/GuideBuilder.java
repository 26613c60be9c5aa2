package com.binioter.guideview;

/**
 * Stand-in for GuideView's GuideBuilder: only its listener of the guide being shown.
 */
public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();
    }
}
