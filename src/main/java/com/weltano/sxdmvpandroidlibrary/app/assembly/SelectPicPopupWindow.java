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
 * Payment choice at the bottom of the screen (popup_pay): btn_take_photo pays by Alipay,
 * btn_pick_photo by bank transfer. Clicks go to itemsOnClick, which dismisses the window. A switch
 * other than "1" hides its way of paying. A touch outside dismisses the window.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String alipaySwitch, String bankSwitch) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_pay, null);
        View btnAlipay = view.findViewById(R.id.btn_take_photo);
        View btnBank = view.findViewById(R.id.btn_pick_photo);
        btnAlipay.setOnClickListener(itemsOnClick);
        btnBank.setOnClickListener(itemsOnClick);
        if (!"1".equals(alipaySwitch)) {
            btnAlipay.setVisibility(View.GONE);
        }
        if (!"1".equals(bankSwitch)) {
            btnBank.setVisibility(View.GONE);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
