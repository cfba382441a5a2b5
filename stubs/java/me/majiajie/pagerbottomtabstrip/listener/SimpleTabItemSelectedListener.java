// Stand-in for the bottom tab strip library's selection listener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {

    /** Called when the selected tab changes from old to index. */
    void onSelected(int index, int old);
}
