package guide;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.houtaoily.fei.R;

import c2.b_2;

/**
 * The tip of the air conditioner matching guide: shown by the highlighted key, it names the key
 * to press.
 */
public class GuideComponent implements b_2 {
    private final View mTargetView;

    public GuideComponent(View targetView) {
        mTargetView = targetView;
    }

    @Override
    public View d(LayoutInflater inflater) {
        TextView tipView = new TextView(inflater.getContext());
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(16);
        tipView.setText(inflater.getContext().getString(R.string.irlib_guide_tip_fmt, ((TextView) mTargetView).getText()));
        return tipView;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public int e() {
        return 20;
    }
}
