package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

/**
 * One tab of the rebate list. No endpoint serves rebates, so the page stays empty.
 */
public class RebateFragment extends EmptyFragment {

    public static RebateFragment newInstance() {
        return new RebateFragment();
    }
}
