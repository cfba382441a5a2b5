package com.weltano.sxdmvpandroidlibrary.app.utils;

import android.view.View;

/**
 * findViewById typed by the receiving variable, so callers need no cast.
 */
public class ViewFindUtils {

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
