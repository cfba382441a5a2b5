package com.weltano.sxdmvpandroidlibrary.app.assembly;

import android.content.Context;

import com.weltano.sxdmvpandroidlibrary.R;

/**
 * The round centre tab: a SpecialTab laid out by item_tab_round.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, R.layout.item_tab_round);
    }
}
