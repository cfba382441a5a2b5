/*
 * Sends shared requests through CommonRepository: the screen video URL, the index data and the
 * user's mobile. Each method subscribes on an IO thread, delivers on the main thread, applies
 * RxUtils.applySchedulers with the view and registers its Disposable with the base presenter. When
 * a response's status equals Api.RequestSuccess, it goes back in the caller's Message through
 * handleMessage. Any other status only shows the server message, and transport errors go to the
 * RxErrorHandler. None of these methods sets msg.what, so the caller's value reaches the view
 * unchanged.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.CommonRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.IndexBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.VideoUrl;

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

public class CommonPresenter extends BasePresenter<CommonRepository> {
    private AppComponent appComponent;
    /**
     * Taken from the AppComponent and given to each ErrorHandleSubscriber built here. onDestroy
     * clears it.
     */
    private RxErrorHandler mErrorHandler;

    public CommonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }



    /**
     * Fetches the screen video URL. On success msg.obj holds the VideoUrl, and msg.str keeps
     * whatever the caller set.
     */
    public void getScreenVideoUrl(Message msg) {
        IView iView = msg.getTarget();
        mModel.getScreenVideoUrl()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering here ties the request to the presenter's disposables, so
                        // teardown can cancel it before a response arrives.
                        addDispose(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VideoUrl>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VideoUrl> baseResponse) {
                        // Success is judged by the status field alone, not by data being present,
                        // so obj can be null on a successful response.
                        if (baseResponse.status==Api.RequestSuccess) {
                            msg.obj = baseResponse.data;
                            iView.handleMessage(msg);
                        } else {
                            iView.showMessage(baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to ErrorHandleSubscriber lets the shared RxErrorHandler
                        // report the failure. The view receives no Message on this path.
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the index data for userId, limit and page. On success, msg.obj holds the IndexBean.
     */
    public void index(Message msg,String userId, String limit, String page) {
        IView iView = msg.getTarget();
        // limit and page pass through as strings untouched, so formatting them is up to the
        // caller.
        mModel.index(userId,limit,page)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IndexBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IndexBean> baseResponse) {
                        if (baseResponse.status==Api.RequestSuccess) {
                            msg.obj = baseResponse.data;
                            iView.handleMessage(msg);
                        } else {
                            // A non-success status leaves msg unchanged and calls only
                            // showMessage, so the view's handleMessage is not reached.
                            iView.showMessage(baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends userId to getUserMobile. On success, msg.str carries the server message and
     * msg.obj the data. msg.what is not set here, so a view that tells results apart by what needs
     * the caller to set it.
     */
    public void getUserMobile(Message msg,String userId) {
        IView iView = msg.getTarget();
        mModel.getUserMobile(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // Unlike the other two methods here, this one fills str as well as obj.
                        if (baseResponse.status==Api.RequestSuccess) {
                            msg.str = baseResponse.message;
                            msg.obj = baseResponse.data;
                            iView.handleMessage(msg);
                        } else {
                            iView.showMessage(baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Drops the handler after the base teardown, so a request started afterwards would pass null
     * to ErrorHandleSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
