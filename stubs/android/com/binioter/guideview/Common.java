package com.binioter.guideview;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for GuideView's Common: a view's rectangle in its window, less an offset.
 */
public class Common {
    public static Rect getViewAbsRect(View view, int parentX, int parentY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - parentX;
        int top = location[1] - parentY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
