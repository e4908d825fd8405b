// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions), which no registry here serves:
// asks the user for runtime permissions through the activity and reports the answer as an Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    /** Asks through the fragment's activity, as it is when the request is subscribed to. */
    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * On subscription, emits one Permission for all the given ones together, then completes: granted when
     * every one is granted, showing a rationale when any refused one should. Those not yet granted are
     * requested from the user first, and the answer is emitted on the main thread when it comes.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // With no permissions this emits one granted Permission with an empty name, where the
        // library throws IllegalArgumentException for an empty request.
        return Observable.create(emitter -> {
            final FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                emit(emitter, activity, permissions, null);
                return;
            }
            final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "rxpermissions#" + sNextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    results -> {
                        launcher.get().unregister();
                        emit(emitter, activity, permissions, results);
                    }));
            launcher.get().launch(permissions);
        });
    }

    /** results null: all were granted before asking; otherwise a permission missing from results is refused. */
    private static void emit(ObservableEmitter<Permission> emitter, FragmentActivity activity, String[] permissions,
            Map<String, Boolean> results) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (results == null || Boolean.TRUE.equals(results.get(permission))) {
                continue;
            }
            granted = false;
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        emitter.onComplete();
    }
}
