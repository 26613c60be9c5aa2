/*
 * Holds the granted-permission result code, 0, matching Android's PackageManager.
 */
package permission;

public class PermissionCodes {
    public static final int PERMISSION_GRANTED = 0;
}
