/*
 * Sends guild actions through GuildRepository: creating a guild, renaming one and changing the
 * user's guild. Each request is subscribed on an IO thread, observed on the main thread, wrapped
 * by RxUtils.applySchedulers with the view and registered with the base presenter's disposables.
 * When the status equals Api.RequestSuccess, the caller's Message gets what, the data and the
 * server message and is handed to the view. create uses 0, change 1 and changeName 2, so one view
 * can route all three by what. Other statuses only show the message, and transport errors go to
 * the RxErrorHandler.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.GuildRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CreateGuildBean;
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

public class GuildPresenter extends BasePresenter<GuildRepository> {
    private AppComponent appComponent;
    /**
     * Handler given to every ErrorHandleSubscriber built here. It is set once in the constructor
     * and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private RxPermissions mRxPermissions;

    public GuildPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GuildRepository.class));
        this.appComponent = appComponent;
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Creates a guild from userId and name. On status 1, the view gets what = 0 with the
     * CreateGuildBean in obj and the server message in str.
     */
    public void create(Message msg,String userId, String name) {
        IView iView = msg.getTarget();
        mModel.create(userId, name)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Adding the Disposable before the IO hop lets teardown cancel a request
                        // that is still in flight.
                        addDispose(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreateGuildBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CreateGuildBean> baseResponse) {
                        // Status alone decides success, so a success with null data still reaches
                        // the view with obj null.
                        if (baseResponse.status==Api.RequestSuccess) {
                            msg.what = 0;
                            msg.obj = baseResponse.data;
                            msg.str = baseResponse.message;
                            iView.handleMessage(msg);
                        } else {
                            // A failure status does not call handleMessage. The view sees only the
                            // text, and msg keeps what the caller put in it.
                            iView.showMessage(baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passing the error to the superclass routes it to the RxErrorHandler, and
                        // no Message is sent.
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends userId and name to the changeName endpoint. Success is reported with what = 2.
     */
    public void changeName(Message msg, String userId, String name) {
        IView iView = msg.getTarget();
        // userId and name go to the model unchanged, so trimming or checking the name is left to
        // the caller.
        mModel.changeName(userId, name)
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
                        if (baseResponse.status==Api.RequestSuccess) {
                            // what = 2 separates a rename from create (0) and change (1) when the
                            // same view handles all three.
                            msg.what = 2;
                            msg.obj = baseResponse.data;
                            msg.str = baseResponse.message;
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
     * Sends the typed guild id or code to the change endpoint (join or change guild). Success is
     * reported with what = 1.
     */
    public void change(Message msg, String userId, String guildId) {
        IView iView = msg.getTarget();
        // guildId is forwarded as the string given, with no parsing here.
        mModel.change(userId, guildId)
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
                        if (baseResponse.status==Api.RequestSuccess) {
                            // what = 1 marks a completed change, with data and message carried
                            // along as in the other two actions.
                            msg.what = 1;
                            msg.obj = baseResponse.data;
                            msg.str = baseResponse.message;
                            iView.handleMessage(msg);
                        } else {
                            // On a failure status only the message is shown, and the view's
                            // handleMessage is not called.
                            iView.showMessage(baseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure goes to the error handler, and no Message reaches
                        // the view.
                        super.onError(t);
                    }
                });
    }

    /**
     * Clears the handler after the base teardown, so a request started afterwards would hand a
     * null handler to ErrorHandleSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
