/*
 * Drives the sign-in and account flows: logging in, registering, sending verification codes,
 * recovering a password, resetting it and setting one. Each public method takes a Message whose
 * target is the view and starts the matching LoginRepository call. Each call subscribes through an
 * ErrorHandleSubscriber built on the shared RxErrorHandler. A response whose status equals
 * Api.RequestSuccess goes back by filling fields of that same Message and calling the view's
 * handleMessage. Any other status shows the server's message text instead. Only loginSubmit keeps
 * state beyond the call: it writes the user record, its id and a flag to the disk cache.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.lc.library.tool.util.CacheDiskUtils;
import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.LoginRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Description: 登录业务
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Taken from the component in the constructor and cleared in onDestroy; every subscriber these
     * methods create is built with it.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Kept for its Gson instance, which loginSubmit uses to turn the user record into JSON.
     */
    private AppComponent appComponent;

    public LoginPresenter(AppComponent component) {
        // The repository comes from the component's repository manager and is handed to
        // BasePresenter, which exposes it as mModel for every request method below.
        super(component.repositoryManager().createRepository(LoginRepository.class));
        mErrorHandler = component.rxErrorHandler();
        appComponent = component;
    }


    /**
     * Submits phone and password. On success it writes the cache keys USER, USERID and IFLOGIN
     * before the view gets msg, so a view that reads the cache while handling msg sees the new
     * login.
     */
    public void loginSubmit(Message msg, String phone, String pwd) {
        IView view = msg.getTarget();
        // The disposable is registered with addDispose when the subscription starts. The request
        // runs on the io scheduler, and results are observed on the main thread before the
        // RxUtils.applySchedulers transformer built for this view is applied.
        mModel.loginSubmit(phone, pwd)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> userBeanBaseResponse) {
                        if (userBeanBaseResponse.status == Api.RequestSuccess) {
                            // USER holds the whole data object as JSON; USERID holds only its id
                            // as text, so an id of 42 is stored as "42".
                            CacheDiskUtils.getInstance().put("USER", appComponent.gson().toJson(userBeanBaseResponse.data));
                            LogUtils.debugInfo("Commont.USERID", userBeanBaseResponse.data.id + "");
                            CacheDiskUtils.getInstance().put("USERID", userBeanBaseResponse.data.id + "");
                            CacheDiskUtils.getInstance().put("IFLOGIN", "1");
                            // msg goes back untouched, so its what and other fields keep whatever
                            // the caller set.
                            view.handleMessage(msg);
                        } else {
                            // A non-success status leaves the cache unchanged and only shows the
                            // server's message text.
                            view.showMessage(userBeanBaseResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    /**
     * Sends code and mobile to the repository's register call; success is reported as what 0 with
     * no payload.
     */
    public void register(Message msg, String code, String mobile) {
        IView view = msg.getTarget();
        mModel.register(code, mobile)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 0;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    /**
     * Success is reported as what 1 with the server's message in str.
     */
    public void sendCode(Message msg, String code, String mobile) {
        IView view = msg.getTarget();
        mModel.sendCode(code, mobile)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 1;
                            msg.str = response.message;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }


    /**
     * Replies in the same shape as sendCode, what 1 and the server message in str, so a view
     * handling both gets the same code.
     */
    public void forget(Message msg, String code, String mobile) {
        IView view = msg.getTarget();
        mModel.forget(code, mobile)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 1;
                            msg.str = response.message;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }


    /**
     * Takes only the phone; on success the returned UserBean is put in msg.obj, with what 0 and
     * the server message in str.
     */
    public void sendForgetCode(Message msg, String phone) {
        IView view = msg.getTarget();
        mModel.sendForgetCode(phone)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 0;
                            msg.str = response.message;
                            msg.obj = response.data;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    /**
     * Both password entries go to the repository as given, with no comparison here; success
     * returns msg as the caller built it.
     */
    public void resetPassword(Message msg, String userId, String password, String repeatPassword) {
        IView view = msg.getTarget();
        mModel.resetPassword(userId, password, repeatPassword)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }



    /**
     * guildId and inviteId go to the repository as given; as in resetPassword, success hands back
     * msg unchanged.
     */
    public void setPassword(Message msg, String mobile, String password, String repeatPassword, String guildId, String inviteId) {
        IView view = msg.getTarget();
        mModel.setPassword(mobile, password, repeatPassword, guildId, inviteId)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    @Override
    public void onDestroy() {
        // Runs the base class teardown first and only then drops the handler reference.
        super.onDestroy();
        mErrorHandler = null;
    }
}
