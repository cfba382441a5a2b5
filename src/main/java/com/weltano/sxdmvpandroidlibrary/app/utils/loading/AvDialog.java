/*
 * Builds a loading dialog with its own layout. The static create method makes the dialog, stores
 * the message and sets cancel behaviour, and show does the same and then displays it. The message
 * waits in a field until onCreate inflates the layout and copies it into the TextView, so text
 * must be set before the dialog is first shown. onAttachedToWindow removes the dim and the default
 * background, so only the inflated layout is visible.
 */
package com.weltano.sxdmvpandroidlibrary.app.utils.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.weltano.sxdmvpandroidlibrary.R;

public class AvDialog extends AlertDialog {


    /**
     * Stays null until onCreate has run findViewById.
     */
    TextView mDialogMessage;
    private CharSequence mMessageText;


    protected AvDialog(Context context) {
        super(context);
    }

    protected AvDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AvDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static AlertDialog show(Context context, CharSequence message,
                                   boolean cancelable, OnCancelListener cancelListener) {
        AlertDialog alertDialog = create(context, message, cancelable, cancelListener);
        alertDialog.show();

        return alertDialog;
    }

    public static AlertDialog create(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {

        // The constructors are protected, so code outside the package and subclasses gets
        // instances through create or show.
        AvDialog dialog = new AvDialog(context);
        // A null or empty message falls back to the loading_label string.
        dialog.setMessage(TextUtils.isEmpty(
                message) ? context.getResources().getString(R.string.loading_label) : message);
        dialog.setCancelable(cancelable);
        // Touches outside never cancel, even when cancelable is true. The cancelable flag then
        // only decides whether the back key can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain dialog_tv_message, or the next two lines fail on a null view.
        setContentView(R.layout.simple_av_dialog);
        mDialogMessage = findViewById(R.id.dialog_tv_message);
        mDialogMessage.setText(mMessageText);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (null != window) {
            // A dim amount of 0 leaves the screen behind the dialog at full brightness.
            window.setDimAmount(0.f);
            window.setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Empty body, so any title passed in is dropped and never shown.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    /**
     * Only stores the text, which onCreate shows in the layout. Super is not called, so
     * AlertDialog's own message view is never set.
     */
    @Override
    public void setMessage(CharSequence message) {
        this.mMessageText = message;
    }
}
