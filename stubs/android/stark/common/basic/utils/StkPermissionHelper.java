package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Stand-in for the maker's permission helper, over blankj PermissionUtils: permissions already
 * granted answer at once; otherwise the reason is shown and the system asks the user.
 */
public class StkPermissionHelper {
    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions).explain((activity, denied, shouldRequest) -> {
            ToastUtils.showLong(desc);
            shouldRequest.start(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }

    public interface ACallback {
        void onGranted();

        void onDenied(boolean forever);
    }
}
