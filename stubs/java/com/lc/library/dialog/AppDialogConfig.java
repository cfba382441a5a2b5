// Stand-in for the lc library's dialog settings: what AppDialog.createAppDialogView shows.
package com.lc.library.dialog;

import android.view.View;

public class AppDialogConfig {

    String title;
    String content;
    String ok = "确定";
    boolean hideCancel;
    View.OnClickListener onClickOk;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Text of the OK button. */
    public void setOk(String ok) {
        this.ok = ok;
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setOnClickOk(View.OnClickListener onClickOk) {
        this.onClickOk = onClickOk;
    }
}
