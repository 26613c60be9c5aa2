package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for the maker's dialog helper: a confirm dialog (cancel / confirm) in place of XPopup's.
 */
public class DialogUtil {
    public static void asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        asConfirm(context, title, content, "确定", listener);
    }

    public static void asConfirm(Context context, String title, String content, String confirmText, OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .show();
    }
}
