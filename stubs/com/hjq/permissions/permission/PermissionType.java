// Stand-in for XXPermissions (not served here): the kinds of permission.
package com.hjq.permissions.permission;

/** How a permission is obtained: SPECIAL ones through a settings screen. */
public enum PermissionType {
    SPECIAL
}
