// Stand-in for EasyAndroid (com.haoge.easyandroid), not served here: only the members this app calls.
package com.haoge.easyandroid.easy;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission request: create(...).callback { granted -> }.request(activity). Permissions
 * already held answer at once; the rest are asked for through the system dialog, and the callback
 * gets true only when every one is granted.
 */
public final class EasyPermissions {
    /** Receives whether every requested permission is granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    private static final AtomicInteger REQUEST_COUNTER = new AtomicInteger();

    private final String[] permissions;
    private Callback callback;

    private EasyPermissions(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public static EasyPermissions create(String... permissions) {
        return new EasyPermissions(permissions);
    }

    public EasyPermissions callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks for the missing permissions over activity, which must be a ComponentActivity. */
    public void request(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            deliver(true);
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("Permission requests need a ComponentActivity, got " + activity);
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "easypermissions#" + REQUEST_COUNTER.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = true;
                    for (String p : missing) {
                        Boolean granted = result.get(p);
                        if (granted == null || !granted) all = false;
                    }
                    deliver(all);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void deliver(boolean granted) {
        if (callback != null) callback.onResult(granted);
    }
}
