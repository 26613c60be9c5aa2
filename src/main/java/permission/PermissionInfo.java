/*
 * An immutable record of a permission's name, its grant state and whether a rationale should be
 * shown. Equality and hashing use all three fields.
 */
package permission;

public class PermissionInfo {
    public final boolean granted;

    public final String name;
    public final boolean shouldShowRationale;

    public PermissionInfo(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PermissionInfo.class == obj.getClass()) {
            PermissionInfo permissionInfo = (PermissionInfo) obj;
            // The name is dereferenced, so a null name makes equals and hashCode throw.
            return this.granted == permissionInfo.granted && this.shouldShowRationale == permissionInfo.shouldShowRationale && this.name.equals(permissionInfo.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With name hash h, granted true and rationale false, the result is (h*31+1)*31+0.
        return (((this.name.hashCode() * 31) + (this.granted ? 1 : 0)) * 31) + (this.shouldShowRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Permission{name='");
        builder.append(this.name).append('\'').append(", granted=");
        builder.append(this.granted);
        // The label spells out the full rationale name, which differs from the field's name.
        builder.append(", shouldShowRequestPermissionRationale=");
        return builder.append(this.shouldShowRationale).append('}').toString();
    }
}
