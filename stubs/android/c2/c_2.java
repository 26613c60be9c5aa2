package c2;

import android.view.animation.Animation;

/**
 * Stand-in for GuideView's enter-animation listener (minified name): tells the guide it is shown.
 */
public class c_2 implements Animation.AnimationListener {
    private final d_2 mGuide;

    public c_2(d_2 guide) {
        mGuide = guide;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mGuide.d_4 != null) {
            mGuide.d_4.a();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
