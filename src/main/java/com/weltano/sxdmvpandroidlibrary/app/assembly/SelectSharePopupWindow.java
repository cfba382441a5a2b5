package com.weltano.sxdmvpandroidlibrary.app.assembly;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.weltano.sxdmvpandroidlibrary.R;

/**
 * Share targets at the bottom of the screen (popup_share): QQ zone, WeChat, WeChat moments and
 * Sina. Clicks go to itemsOnClick, which dismisses the window. A touch outside dismisses it too.
 */
public class SelectSharePopupWindow extends PopupWindow {

    public SelectSharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        view.findViewById(R.id.ext_iv_qq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ext_iv_wx).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ext_iv_wxpyq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ext_iv_sina).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
