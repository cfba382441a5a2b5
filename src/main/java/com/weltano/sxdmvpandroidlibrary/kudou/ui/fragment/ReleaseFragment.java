package com.weltano.sxdmvpandroidlibrary.kudou.ui.fragment;

/**
 * Page behind the round publish tab. Selecting that tab opens ReleaseActivity, and closing it
 * returns to the home tab, so the page itself stays empty.
 */
public class ReleaseFragment extends EmptyFragment {

    public static ReleaseFragment newInstance() {
        return new ReleaseFragment();
    }
}
