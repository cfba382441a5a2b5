/*
 * Sends account requests through UserRepository and reports each result to the view that the
 * caller's Message targets. Each request method takes that view from the Message and subscribes on
 * the io scheduler. It observes on the Android main thread, composes RxUtils.applySchedulers(view)
 * and routes errors to the shared RxErrorHandler. A reply whose status equals Api.RequestSuccess
 * fills msg.what, msg.obj and msg.str and goes to view.handleMessage; any other status only shows
 * response.message. Each subscription is handed to addDispose as it starts.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.UserRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BankInfoBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CashPageDataBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CenterBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.PopularizeBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ShareBean;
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

public class UserPresenter extends BasePresenter<UserRepository> {
    /**
     * Read each time a request method runs, to build that call's ErrorHandleSubscriber; set in the
     * constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private RxPermissions mRxPermissions;
    private AppComponent appComponent;

    public UserPresenter(AppComponent appComponent) {
        // The repository is created by class from the component's repository manager and passed to
        // BasePresenter, which exposes it as the mModel that every request method calls.
        super(appComponent.repositoryManager().createRepository(UserRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * Sends the code and both password entries to the server as given; nothing here compares
     * fundPassword with repeatFundPassword. Success reports msg.what = 0 with the reply's data and
     * message.
     */
    public void setFundPassword(final Message msg, String userId, String mobile, String code, String fundPassword, String repeatFundPassword) {
        // The Message carries the view that started the request, and this same Message object is
        // filled in and handed back to it. Passing one Message to two calls that overlap lets the
        // later reply overwrite the earlier one's fields.
        final IView view = msg.getTarget();
        mModel.setFundPassword(userId, mobile, code, fundPassword, repeatFundPassword).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Registers the Disposable with BasePresenter when the subscription starts, before
                // any reply, so the request is tracked while it is still in flight.
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // A server-side failure still arrives through onNext. In that case only its
                // message is shown, handleMessage is not called, and msg keeps the fields it had.
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
                    // msg.obj takes response.data typed by the subscriber's generic parameter,
                    // Object here, so the view must cast it to the type it expects for each what
                    // code.
                    msg.obj = response.data;
                    msg.str = response.message;
                    view.handleMessage(msg);
                } else {
                    view.showMessage(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to ErrorHandleSubscriber, which passes transport or parsing failures
                // to mErrorHandler; the view gets neither handleMessage nor showMessage on this
                // path.
                super.onError(e);
            }
        });
    }

    /**
     * Sends thirteen String fields to the repository, and both bank number entries go out without
     * being compared here. Success reports msg.what = 0.
     */
    public void setUserBank(final Message msg, String userId, String reservedName, String bankName, String fundPassword, String province
            , String city, String district, String bankNumber, String repeatBankNumber, String userName, String provinceId, String cityId, String districtId) {
        final IView view = msg.getTarget();
        // The arguments must follow the order of UserRepository.setUserBank's parameters; all are
        // Strings, so a swapped pair would still compile.
        mModel.setUserBank(userId, reservedName, bankName, fundPassword, province, city, district, bankNumber, repeatBankNumber, userName, provinceId, cityId, districtId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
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
     * Success reports msg.what = 1 with a BankInfoBean in msg.obj.
     */
    public void getBankInfo(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.getBankInfo(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<BankInfoBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<BankInfoBean> response) {
                if (response.status == Api.RequestSuccess) {
                    // This reply uses what = 1 while setUserBank uses 0, so a view that issues
                    // both can tell the two replies apart.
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
     * Success reports msg.what = 0 with a CashPageDataBean in msg.obj; cash reports 1, so a view
     * can tell this page data from the cash reply.
     */
    public void getCashPageData(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.getCashPageData(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<CashPageDataBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CashPageDataBean> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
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
     * Success reports msg.what = 1. money and cashType are sent as given, with no check in this
     * method.
     */
    public void cash(final Message msg, String userId, String money, String cashType) {
        final IView view = msg.getTarget();
        mModel.cash(userId, money, cashType).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // Only this branch writes to msg; on failure the view gets
                // showMessage(response.message) and the Message is left as it was passed in.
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
     * Success reports msg.what = 0 with a CenterBean in msg.obj.
     */
    public void center(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.center(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<CenterBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CenterBean> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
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
     * Sends the code, the new mobile and the password as given. Success reports msg.what = 0 with
     * the raw reply data.
     */
    public void changeMobile(final Message msg, String userId, String code, String mobile, String password) {
        final IView view = msg.getTarget();
        mModel.changeMobile(userId, code, mobile, password).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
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
     * Success reports msg.what = 1, which sets this reply apart from the what = 0 replies of
     * changeMobile and setFundPassword, both of which take a code argument.
     */
    public void sendCommonMessage(final Message msg, String userId, String mobile) {
        final IView view = msg.getTarget();
        mModel.sendCommonMessage(userId, mobile).doOnSubscribe(new Consumer<Disposable>() {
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
     * money is sent as an unparsed String together with both user ids. Success reports msg.what =
     * 3, the only request method in this class that uses that code.
     */
    public void transfer(final Message msg, String userId, String transferUserId, String money) {
        final IView view = msg.getTarget();
        mModel.transfer(userId, transferUserId, money).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 3;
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
     * Success reports msg.what = 1 with a PopularizeBean in msg.obj.
     */
    public void popularize(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.popularize(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<PopularizeBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<PopularizeBean> response) {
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
     * Success reports msg.what = 0 with a ShareBean in msg.obj.
     */
    public void getShareData(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.getShareData(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDispose(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.applySchedulers(view)).subscribe(new ErrorHandleSubscriber<BaseResponse<ShareBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ShareBean> response) {
                if (response.status == Api.RequestSuccess) {
                    msg.what = 0;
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
     * content is sent as given, with no length or empty check here. Success reports msg.what = 1.
     */
    public void addFeedback(final Message msg, String userId, String content) {
        final IView view = msg.getTarget();
        mModel.addFeedback(userId, content).doOnSubscribe(new Consumer<Disposable>() {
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
     * Runs the base teardown first and then drops the error handler. Request methods read
     * mErrorHandler when they are called, so calling them after this builds subscribers with a
     * null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
