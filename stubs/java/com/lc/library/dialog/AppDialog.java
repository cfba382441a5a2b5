// Stand-in for the lc library's dialog helper: shows one dialog at a time around a given view, closes it on
// request and builds a simple title / content / buttons view from an AppDialogConfig.
package com.lc.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppDialog {

    private static final AppDialog INSTANCE = new AppDialog();

    private Dialog dialog;

    private AppDialog() {
    }

    public static AppDialog getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, View view) {
        showDialog(context, view, true);
    }

    /** Closes the dialog now showing, if any, then shows view in a new one; cancelable lets back and outside taps close it. */
    public void showDialog(Context context, View view, boolean cancelable) {
        dismissDialog();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(view);
        shown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shown.setCancelable(cancelable);
        shown.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
        });
        dialog = shown;
        shown.show();
    }

    public void dismissDialog() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    /** Title, content and a button row: cancel (closes the dialog) unless hidden, and OK (runs the config's listener). */
    public View createAppDialogView(Context context, AppDialogConfig config) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(18);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView content = new TextView(context);
        content.setText(config.content);
        content.setTextSize(15);
        content.setTextColor(0xFF666666);
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!config.hideCancel) {
            TextView cancel = button(context, "取消", 0xFF888888, padding);
            cancel.setOnClickListener(v -> dismissDialog());
            buttons.addView(cancel);
        }
        TextView ok = button(context, config.ok, 0xFF009688, padding);
        ok.setOnClickListener(v -> {
            if (config.onClickOk != null) {
                config.onClickOk.onClick(v);
            } else {
                dismissDialog();
            }
        });
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    private static TextView button(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(padding, padding / 2, padding / 2, padding / 2);
        return button;
    }
}
