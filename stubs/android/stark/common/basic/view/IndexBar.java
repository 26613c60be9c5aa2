package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's letter index bar: the letters top to bottom; touching or sliding over
 * one reports its position and letter.
 */
public class IndexBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>();
    private OnLetterChangeListener mListener;
    private int mTouchPos = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / Math.max(1, mLetters.size());
        for (int i = 0; i < mLetters.size(); i++) {
            canvas.drawText(mLetters.get(i), getWidth() / 2f, itemHeight * i + (itemHeight + mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mTouchPos = -1;
            return true;
        }
        int pos = (int) (event.getY() / getHeight() * mLetters.size());
        pos = Math.max(0, Math.min(mLetters.size() - 1, pos));
        if (pos != mTouchPos && !mLetters.isEmpty()) {
            mTouchPos = pos;
            if (mListener != null) {
                mListener.onLetterChange(pos, mLetters.get(pos));
            }
        }
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }
}
