package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The air conditioner's wind-speed bar: its progress shows the speed the AC holds, and each touch
 * that ends on it is handed to the listener, which switches the AC to its next speed.
 */
public class SwitchSeekBar extends AppCompatSeekBar {
    private SeekTouchListener mListener;

    public SwitchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekTouchListener(SeekTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onSeekTouchUp(this);
        }
        return handled;
    }

    public interface SeekTouchListener {
        void onSeekTouchUp(SwitchSeekBar seekBar);
    }
}
