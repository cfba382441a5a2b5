// Stand-in for the bottom tab strip library's tab item: a view the navigation controller checks and unchecks.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Switches the item between its checked and default look. */
    public abstract void setChecked(boolean checked);
}
