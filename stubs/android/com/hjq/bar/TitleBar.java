/*
 * attrs go only to FrameLayout, so a title set in the layout XML never appears; the back word is
 * fixed text.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the hjq title bar (library not served): a back word on the left and a centred title.
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mLeftView = new TextView(context);
        mLeftView.setText("返回");
        mLeftView.setGravity(Gravity.CENTER);
        mLeftView.setPadding(40, 0, 40, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(18);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }
}
