// Stand-in for the RxPermissions library: checks runtime permissions and requests them through a headless
// support Fragment added to the activity, which emits the user's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** False after a denial means the system will not ask again. */
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    /** Asks the user on subscribe; emits whether the permission was granted, then completes. */
    public Observable<Boolean> request(String permission) {
        return Observable.create(emitter -> requestFragment().request(permission, emitter));
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and receives the answers. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private final Map<String, ObservableEmitter<Boolean>> mPending = new HashMap<>();

        void request(String permission, ObservableEmitter<Boolean> emitter) {
            mPending.put(permission, emitter);
            requestPermissions(new String[]{permission}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                ObservableEmitter<Boolean> emitter = mPending.remove(permissions[i]);
                if (emitter != null) {
                    emitter.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    emitter.onComplete();
                }
            }
        }
    }
}
