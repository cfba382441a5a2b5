package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

/**
 * Mall tab. No endpoint serves the mall, so the page stays empty.
 */
public class ShopFragment extends EmptyFragment {

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }
}
