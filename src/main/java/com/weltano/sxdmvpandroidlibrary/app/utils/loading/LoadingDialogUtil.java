package com.weltano.sxdmvpandroidlibrary.app.utils.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 加载dialog管理
 */

public class LoadingDialogUtil {

    /**
     * 显示进度条，默认不能被取消
     * @param context
     * @param message
     * @return
     */
    public static AlertDialog show(Context context, CharSequence message){
        // Defaults to not cancelable.
        return show(context, message, false);
    }

    /**
     *
     * @param context 上下文
     * @param message 显示的文字
     * @param cancelable 外部是否可以取消
     * @return AlertDialog
     */
    public static AlertDialog show(Context context, CharSequence message, boolean cancelable){
        // No cancel listener is attached.
        return show(context, message, cancelable, null);
    }

    /**
     *
     * @param context 上下文
     * @param message 显示的文字
     * @param cancelable 外部是否可以取消
     * @param cancelListener 取消时的回调监听
     * @return AlertDialog
     */
    public static AlertDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // A null or empty message falls back to the default loading text in AvDialog.
        return AvDialog.show(context,message,cancelable,cancelListener);

    }

    /**
     * The create variants build the dialog without showing it, so the caller must call show.
     */
    public static AlertDialog create(Context context, CharSequence message){
        return create(context, message, false);
    }

    public static AlertDialog create(Context context, CharSequence message, boolean cancelable){
        return create(context, message, cancelable, null);
    }

    public static AlertDialog create(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        return AvDialog.create(context,message,cancelable,cancelListener);
    }
}
