package com.valtaza.ixvadex.lib.ui.util;

import android.app.AlertDialog;
import android.content.Context;

import com.houtaoily.fei.R;

/**
 * Dialogs of the IR screens.
 */
public class IrDialogUtil {

    /**
     * Says that no remote could be had; with a listener the user chooses to try again or to close.
     */
    public static void showNoRemoteIdxDialog(Context context, String msg, Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setCancelable(false);
        if (listener == null) {
            builder.setPositiveButton(R.string.i_known, null);
        } else {
            builder.setPositiveButton(R.string.ir_retry, (dialog, which) -> listener.onClick(true))
                    .setNegativeButton(R.string.ir_close, (dialog, which) -> listener.onClick(false));
        }
        builder.show();
    }

    public interface Listener {
        void onClick(boolean isTryDownloadFirst);
    }
}
