package com.weltano.sxdmvpandroidlibrary.app.utils;

import io.reactivex.ObservableTransformer;
import me.jessyan.art.mvp.IView;

/**
 * Ties a request to its view: the view shows its loading state while the request runs.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return observable -> observable
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading);
    }
}
