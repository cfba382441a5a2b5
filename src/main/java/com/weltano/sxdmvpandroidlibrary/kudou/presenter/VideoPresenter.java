/*
 * Sends video requests through VideoRepository (like, publish, share count, watch profit and share
 * profit) and hands the results to the view inside the caller's Message. It uses the io
 * subscription, main-thread observation, RxUtils.applySchedulers(view) and the shared
 * RxErrorHandler. A status equal to Api.RequestSuccess counts as success; any other status only
 * shows response.message. The methods differ in which Message fields they fill: like sets what and
 * obj, publish sets only str, updateShareCount sets what and str, and the two profit calls set all
 * three.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.VideoRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.LikeBean;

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

public class VideoPresenter extends BasePresenter<VideoRepository> {
    /**
     * Read on each request to build its ErrorHandleSubscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppComponent appComponent;

    public VideoPresenter(AppComponent appComponent) {
        // The repository is created by class through the component's repository manager and
        // becomes BasePresenter's mModel.
        super(appComponent.repositoryManager().createRepository(VideoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * Success reports msg.what = 0 with a LikeBean in msg.obj.
     */
    public void like(final Message msg, String userId
            , String videoId) {
        final IView view = msg.getTarget();
        mModel.like(userId, videoId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Hands the subscription to addDispose as soon as it starts, so it is
                        // tracked before any reply arrives.
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<LikeBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<LikeBean> response) {
                // Only what and obj are written here, so msg.str keeps whatever value the Message
                // held before the call.
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
                    msg.obj = response.data;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Defers to ErrorHandleSubscriber, which reports the failure through
                // mErrorHandler; the view is not called on this path.
                super.onError(e);
            }
        });
    }
    /**
     * The arguments go to the repository as url, synopsis, userId, with userId last, unlike the
     * other methods here where it comes first.
     */
    public void publish(final Message msg, String url
            , String synopsis, String userId) {
        final IView view = msg.getTarget();
        mModel.publish(url, synopsis, userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // msg.what is never set here, so the view sees whatever what value the Message
                // already carried; only msg.str is filled in.
                if (response.status == Api.RequestSuccess) {
                    msg.str = response.message;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Needs only the video id. Success reports msg.what = 3 and the reply's message, with no data.
     */
    public void updateShareCount(final Message msg, String videoId
    ) {
        final IView view = msg.getTarget();
        mModel.updateShareCount(videoId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 3;
                    msg.str = response.message;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Success reports msg.what = 2 with the reply's data and message.
     */
    public void addWatchProfit(final Message msg, String userId
            , String videoId) {
        final IView view = msg.getTarget();
        mModel.addWatchProfit(userId, videoId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 2;
                    msg.obj = response.data;
                    msg.str = response.message;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Success reports msg.what = 1. Together with like (0), addWatchProfit (2) and
     * updateShareCount (3), each of these replies carries a distinct code on the same view.
     */
    public void addShareProfit(final Message msg, String userId
            , String videoId) {
        final IView view = msg.getTarget();
        mModel.addShareProfit(userId, videoId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 1;
                    msg.obj = response.data;
                    msg.str = response.message;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }






    /**
     * Base teardown runs first, and then the handler reference is dropped; request methods called
     * after this would build subscribers with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
