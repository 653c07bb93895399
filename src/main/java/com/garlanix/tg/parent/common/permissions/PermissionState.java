/*
 * Immutable record of one permission's name, grant result and rationale flag, compared and hashed
 * by all three fields.
 */
package com.garlanix.tg.parent.common.permissions;

public class PermissionState {

    /**
     * Name of the permission.
     */
    public final String name;

    /**
     * {@code true} if the permission has been granted, {@code false} otherwise.
     */
    public final boolean granted;

    /**
     * {@code true} if a rationale should be shown before requesting the permission again.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionState(String name, boolean granted) {
        // Defaults the rationale flag to false.
        this(name, granted, false);
    }

    public PermissionState(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a PermissionState.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PermissionState that = (PermissionState) o;

        if (granted != that.granted) {
            return false;
        }
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {
            return false;
        }
        // Called last and on this object's name, so a null name throws here and in hashCode.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Each boolean counts as 1 or 0, folded in with the usual factor 31.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output is labelled Permission rather than PermissionState.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
