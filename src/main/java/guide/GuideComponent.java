/*
 * Supplies the guide overlay with a white 16 sp text tip built from the target key's label, with
 * anchor and fit position 0, no horizontal offset and a vertical offset of 20.
 */
package guide;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.houtaoily.fei.R;

import com.binioter.guideview.Component;

/**
 * The tip of the air conditioner matching guide: shown by the highlighted key, it names the key
 * to press.
 */
public class GuideComponent implements Component {
    private final View mTargetView;

    public GuideComponent(View targetView) {
        mTargetView = targetView;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tipView = new TextView(inflater.getContext());
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(16);
        // The target must be a TextView, or this cast throws; its current text is put into the
        // tip's format string.
        tipView.setText(inflater.getContext().getString(R.string.irlib_guide_tip_fmt, ((TextView) mTargetView).getText()));
        return tipView;
    }

    @Override
    public int getAnchor() {
        return 0;
    }

    @Override
    public int getFitPosition() {
        return 0;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}
