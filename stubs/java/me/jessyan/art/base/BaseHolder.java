// Stand-in for the MVP framework's BaseHolder: a RecyclerView row holder that DefaultAdapter binds and releases.
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /** Called on every bind with the row's item and its zero-based position. */
    public abstract void setData(T data, int position);

    /** Called by DefaultAdapter.releaseAllHolder; free what the row holds. */
    protected void onRelease() {
    }
}
