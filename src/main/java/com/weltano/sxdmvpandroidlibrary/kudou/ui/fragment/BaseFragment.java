/*
 * Subclasses supply a layout id and two hooks. Both hooks run inside onCreateView after binding,
 * so they may read bound views, and loadData always follows initView.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the presenter-less pages: inflates getLayoutId, binds the views, then runs initView and
 * loadData. context is the host it is attached to.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is available from onCreateView on and stays set after the view is
     * destroyed.
     */
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks, so the @BindView fields are filled when initView reads
        // them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away. A recreated view is bound afresh by
        // onCreateView.
        unbinder.unbind();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected abstract void loadData();
}
