package c2;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.binioter.guideview.Configuration;

/**
 * Stand-in for GuideView's Guide (minified names): holds the mask on screen; a() takes it off.
 */
public class d_2 implements View.OnKeyListener, View.OnTouchListener {
    public Configuration a;
    public g_2 b;
    public b_2[] c;
    public OnShownListener d_4;
    public Object e;

    public void a() {
        if (b != null && b.getParent() != null) {
            ((ViewGroup) b.getParent()).removeView(b);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            a();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            a();
        }
        return true;
    }

    public interface OnShownListener {
        void a();
    }
}
