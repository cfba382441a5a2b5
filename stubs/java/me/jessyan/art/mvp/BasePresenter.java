// Stand-in for the MVP framework's base presenter: holds the model and the subscriptions it cancels on destroy.
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel> {

    protected M mModel;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(M model) {
        mModel = model;
    }

    public BasePresenter() {
    }

    protected void addDispose(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Cancels every collected subscription (later ones are cancelled on add) and releases the model. */
    public void onDestroy() {
        mDisposables.dispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
    }
}
