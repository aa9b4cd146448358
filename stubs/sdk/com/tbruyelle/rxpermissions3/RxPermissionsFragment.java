package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Stand-in for the rxpermissions3 library: the view-less fragment RxPermissions adds to the
 * activity so that the answer to its permission request comes back to it (request code 42).
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;

    private ObservableEmitter<Permission> pending;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        // Holds one waiting request, unlike rxpermissions, which keeps a subject per permission:
        // asking again before the answer replaces the earlier emitter, which never emits.
        pending = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        ObservableEmitter<Permission> emitter = pending;
        pending = null;
        boolean granted = permissions.length > 0;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        emitter.onNext(new Permission(RxPermissions.joinNames(permissions), granted, rationale));
        emitter.onComplete();
    }
}
