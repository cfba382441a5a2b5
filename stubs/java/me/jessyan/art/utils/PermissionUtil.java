// Stand-in for the MVP framework's PermissionUtil: asks for external-storage permission through RxPermissions.
package me.jessyan.art.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Succeeds at once when the storage-write permission is already held; otherwise one request
 * reports success, a plain denial, or a denial the system will not ask again, each with a one-item
 * list.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {

        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions,
                                       RxErrorHandler errorHandler) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (rxPermissions.isGranted(permission)) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.request(permission).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean granted) {
                List<String> denied = Collections.singletonList(permission);
                if (granted) {
                    callback.onRequestPermissionSuccess();
                } else if (rxPermissions.shouldShowRequestPermissionRationale(permission)) {
                    callback.onRequestPermissionFailure(denied);
                } else {
                    // Denied and the system will no longer ask.
                    callback.onRequestPermissionFailureWithAskNeverAgain(denied);
                }
            }
        });
    }
}
