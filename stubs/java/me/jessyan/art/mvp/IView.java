// Stand-in for the MVP framework's view interface: what presenters report results to.
package me.jessyan.art.mvp;

import android.support.annotation.NonNull;

public interface IView {

    void handleMessage(@NonNull Message message);

    void showMessage(@NonNull String message);

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
