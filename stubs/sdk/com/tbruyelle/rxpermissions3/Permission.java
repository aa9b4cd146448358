package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for the rxpermissions3 library: the answer to a permission request. For a combined
 * request, name joins the names with ", ", granted is true when all were granted, and
 * shouldShowRequestPermissionRationale is true when a refused one should be explained.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
