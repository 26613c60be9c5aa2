/*
 * Builds its whole interface in code: a title, a row of dots, a four-row key grid and a forget
 * link that stays hidden until setMyClickListener is called. Each key goes through onKey, which
 * edits the input buffer and redraws; at the fourth digit the buffer is emptied and the entry is
 * checked by mode. Both success and wrong clear any first entry before calling callback, which has
 * no null check, so callback has to be set before four digits can be entered.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.houtaoily.fei.R;

/**
 * A digit pad for a four-digit passcode. In set mode ({@code mode = 0}) the passcode is entered
 * twice and reported when both entries match; in check mode ({@code mode = 1}) the entry is
 * compared with {@link #password}. A wrong entry shows the wrong state (message and dots in
 * {@link #getWrongStatusColor()}) and calls {@link PasscodeCallback#onError()}.
 */
public class PasscodeView extends LinearLayout {
    private static final int LENGTH = 4;
    /**
     * Tag of the delete key; the empty string among the keys is a blank cell that onKey ignores.
     */
    private static final String KEY_DELETE = "delete";

    public PasscodeCallback callback;
    public String password = "";
    /**
     * Only 1 selects check mode; any other value takes the set-mode path.
     */
    public int mode = 0;

    private final StringBuilder input = new StringBuilder();
    /**
     * Set mode's first entry; null while waiting for it, and reset to null by success and wrong.
     */
    private String firstInput;
    private final TextView tvTitle;
    private final TextView tvDots;
    private final TextView tvForget;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle = addText(context.getString(R.string.passcode_input), 16);
        tvDots = addText("", 28);
        // Twelve keys, three per row in reading order: 1-3, 4-6, 7-9, then blank, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at i = 0, 3, 6 and 9, giving four rows.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(KEY_DELETE.equals(key) ? context.getString(R.string.passcode_delete) : key);
            keyView.setTag(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(KEY_DELETE.equals(key) ? 16 : 24);
            keyView.setTextColor(Color.BLACK);
            keyView.setOnClickListener(v -> onKey(key));
            row.addView(keyView, new LayoutParams(dp(80), dp(64)));
        }
        tvForget = addText(context.getString(R.string.passcode_forget), 14);
        tvForget.setVisibility(GONE);
        showState(tvTitle.getText(), Color.BLACK);
    }

    public int getWrongStatusColor() {
        return Color.RED;
    }

    public void setMyClickListener(PasscodeClickListener listener) {
        tvForget.setVisibility(VISIBLE);
        tvForget.setOnClickListener(v -> listener.onForgetClick());
    }

    private TextView addText(CharSequence text, int size) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(size);
        textView.setPadding(0, dp(8), 0, dp(8));
        addView(textView);
        return textView;
    }

    private int dp(int value) {
        // Converts dp to pixels by the screen density, truncating: at density 2.75 a 64 dp key is
        // 176 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void onKey(String key) {
        if (key.isEmpty()) {
            return;
        }
        if (KEY_DELETE.equals(key)) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
        } else {
            input.append(key);
        }
        // Every accepted key redraws in black, so a red wrong state lasts only until the next key;
        // the title asks again while a first entry is held.
        showState(getContext().getString(firstInput == null ? R.string.passcode_input : R.string.passcode_again), Color.BLACK);
        if (input.length() < LENGTH) {
            return;
        }
        String code = input.toString();
        // The buffer is cleared before the checks so the redraws in success, wrong and the
        // ask-again state show four empty dots.
        input.setLength(0);
        if (mode == 1) {
            if (code.equals(password)) {
                success(code);
            } else {
                wrong(R.string.passcode_wrong);
            }
        } else if (firstInput == null) {
            firstInput = code;
            showState(getContext().getString(R.string.passcode_again), Color.BLACK);
        } else if (code.equals(firstInput)) {
            success(code);
        } else {
            wrong(R.string.passcode_mismatch);
        }
    }

    private void success(String code) {
        firstInput = null;
        showState(getContext().getString(R.string.passcode_input), Color.BLACK);
        callback.onSuccess(code);
    }

    private void wrong(int message) {
        firstInput = null;
        showState(getContext().getString(message), getWrongStatusColor());
        callback.onError();
    }

    /** Shows the message and one dot per digit (filled for each one entered) in the given colour. */
    private void showState(CharSequence message, int color) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // Two digits entered draw ●●○○.
            dots.append(i < input.length() ? '●' : '○');
        }
        tvTitle.setText(message);
        tvTitle.setTextColor(color);
        tvDots.setText(dots);
        tvDots.setTextColor(color);
    }

    public interface PasscodeCallback {
        void onSuccess(String number);

        void onError();
    }

    public interface PasscodeClickListener {
        void onForgetClick();
    }
}
