/*
 * Inflates one fixed layout and adds no behaviour, so a subclass that only adds a factory shows
 * that same page.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltano.sxdmvpandroidlibrary.R;

/**
 * Page with nothing to show yet: the "暂无数据" notice of fragment_empty.
 */
public class EmptyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }
}
