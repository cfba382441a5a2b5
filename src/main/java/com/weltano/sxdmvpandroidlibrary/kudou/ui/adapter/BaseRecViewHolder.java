/*
 * A plain RecyclerView.ViewHolder that only passes its item view to the superclass.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功能描述: ViewHolder基类
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
