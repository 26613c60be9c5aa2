package c2;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for GuideView's Component (minified names): a view shown beside the highlighted target.
 */
public interface b_2 {
    /** the view */
    View d(LayoutInflater inflater);

    /** the target side it goes to */
    int b();

    /** how it lines up with the target */
    int c();

    /** x offset in px */
    int a();

    /** y offset in px */
    int e();
}
