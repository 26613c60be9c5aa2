package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for GuideView's Component: a view shown beside the highlighted target.
 */
public interface Component {
    View getView(LayoutInflater inflater);

    /** the target side it goes to */
    int getAnchor();

    /** how it lines up with the target */
    int getFitPosition();

    /** x offset in px */
    int getXOffset();

    /** y offset in px */
    int getYOffset();
}
