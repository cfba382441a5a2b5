/*
 * Fetches activity data and rankings and reports each result through the Message that asked for
 * it. Both methods build one Rx chain on the ActRepository made in the constructor: register the
 * subscription, subscribe on io, observe on the main thread, then either fill the Message and call
 * handleMessage or show the server message. Network errors go to the RxErrorHandler from the
 * AppComponent.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.ActRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Act;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.Rank;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ActPresenter extends BasePresenter<ActRepository> {
    private RxPermissions mRxPermissions;
    private RxErrorHandler mErrorHandler;
    private AppComponent appComponent;

    /**
     * Gets the ActRepository that the base class stores as mModel, and keeps the error handler
     * every subscriber is built with.
     */
    public ActPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ActRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * On success sets what 0, puts the Act in obj and the server message in str, then hands the
     * same Message back to its target.
     */
    public void index(final Message msg) {
        // The view is read before the request because msg itself is reused as the reply.
        final IView view = msg.getTarget();
        mModel.index()
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Sitting above subscribeOn, this runs on the io thread when the request
                    // starts; addDispose lets the base presenter cancel the request later.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Act>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Act>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Act> result) {
                        // A non-success status never reaches handleMessage; the view only gets
                        // showMessage with the server text.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.data;
                            msg.str = result.message;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(result.message);
                        }
                    }

                    // Only defers to ErrorHandleSubscriber, which passes the error to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * activityId is passed through unchanged; the Rank reply carries its own end_date. Success uses
     * what 0.
     */
    public void ranking(final Message msg, String activityId) {
        final IView view = msg.getTarget();
        mModel.ranking(activityId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Rank>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Rank>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Rank> result) {
                        // Same branch as index, with the Rank placed in obj.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.data;
                            msg.str = result.message;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs the base cleanup first, then drops the handler; start no new request afterwards, since
     * each subscriber is built from this field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
