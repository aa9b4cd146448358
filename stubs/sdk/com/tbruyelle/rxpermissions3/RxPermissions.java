package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Stand-in for the rxpermissions3 library. Made in the activity's onCreate, it adds a view-less
 * RxPermissionsFragment. requestEachCombined emits one Permission for all the names: at once
 * (granted) when the app holds them all already, else after asking the user through the
 * fragment's requestPermissions (request code 42), with the answer that comes back to it. Under
 * Robolectric: grant with shadowOf(app).grantPermissions beforehand, or answer the recorded
 * request by calling the activity's onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment existing = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (existing == null) {
            existing = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(existing, TAG).commitNow();
        }
        fragment = existing;
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        fragment.request(permissions, emitter);
                        return;
                    }
                }
                emitter.onNext(new Permission(joinNames(permissions), true, false));
                emitter.onComplete();
            }
        });
    }

    static String joinNames(String[] permissions) {
        return TextUtils.join(", ", permissions);
    }
}
