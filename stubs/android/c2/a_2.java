package c2;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for GuideView's Common (minified name): a view's rectangle in its window, less an offset.
 */
public class a_2 {
    public static Rect a(View view, int offsetX, int offsetY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - offsetX;
        int top = location[1] - offsetY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
