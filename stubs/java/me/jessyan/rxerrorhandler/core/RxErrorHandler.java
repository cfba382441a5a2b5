// Stand-in for the RxErrorHandler library's handler: hands stream errors to the app's ResponseErrorListener
// on the main thread.
package me.jessyan.rxerrorhandler.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Passes each error, with the Application, to the listener on the main thread.
 */
public class RxErrorHandler {

    private final Application mApplication;
    private final ResponseErrorListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RxErrorHandler(Application application, ResponseErrorListener listener) {
        mApplication = application;
        mListener = listener;
    }

    public void handleError(Throwable t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mListener.handleResponseError(mApplication, t);
        } else {
            mMainHandler.post(() -> mListener.handleResponseError(mApplication, t));
        }
    }
}
