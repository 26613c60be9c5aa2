package com.binioter.guideview;

import android.view.View;

/**
 * Stand-in for GuideView's configuration (com.binioter:guideview is not served), under the
 * one-letter field names its minified callers use.
 */
public class Configuration {
    /** target view */
    public View a;
    /** padding round the target, then the left, top, right and bottom paddings */
    public int b, c, d, e, f;
    /** outside touchable: touches go through the mask to the screen */
    public boolean g;
    /** mask alpha */
    public int h = 255;
    /** target view id, used when a is null */
    public int j = -1;
    /** corner radius of the highlight */
    public int k;
    /** highlight style */
    public int l;
    /** mask colour resource */
    public int m = android.R.color.black;
    /** overlay target: no hole over the target */
    public boolean o;
    /** enter animation resource, -1 for none */
    public int p = -1;
}
