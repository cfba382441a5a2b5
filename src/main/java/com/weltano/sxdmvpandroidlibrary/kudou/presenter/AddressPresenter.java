/*
 * Runs address-book requests (add, update, set default, list, delete) against an AddressRepository
 * and reports each outcome through the Message that started it. Every method shares one Rx chain:
 * the subscription is registered with the base presenter, work is subscribed on io and observed on
 * the main thread, and network errors go to the RxErrorHandler from the AppComponent. On success
 * the Message is filled and passed to handleMessage with a what code per method: 0 for add, update
 * and list, 2 for delete, 4 for set default; on failure only the server message is shown.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.AddressRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.AddressBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddressPresenter extends BasePresenter<AddressRepository> {
    private RxPermissions mRxPermissions;
    private RxErrorHandler mErrorHandler;
    private AppComponent appComponent;

    public AddressPresenter(AppComponent appComponent) {
        // Builds mModel from the repository manager and keeps the handler each subscriber needs.
        super(appComponent.repositoryManager().createRepository(AddressRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }

    /**
     * Sends the strings to the repository in the order userId, name, address, mobile; the reply
     * data is an untyped Object passed on as is.
     */
    public void add(final Message msg, String userId, String name, String address, String mobile) {
        // The target view is taken before the request because the same msg object carries the
        // reply back.
        final IView view = msg.getTarget();
        mModel.add(userId, name, address, mobile)
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Sitting above subscribeOn, this runs on the io thread; addDispose lets the
                    // base presenter cancel the request later.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Object>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // Success is status equal to Api.RequestSuccess; anything else skips
                        // handleMessage and shows result.message instead.
                        if (result.isSuccess()) {
                            msg.what = 0;
                            msg.obj = result.data;
                            msg.str = result.message;
                            view.handleMessage(msg);
                        } else {
                            view.showMessage(result.message);
                        }
                    }

                    // Only defers to the base subscriber, which reports the error through
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Like add but passes addressId first; its success also uses what 0, so a view that calls both
     * add and update cannot tell the replies apart by what alone.
     */
    public void update(final Message msg, String addressId, String userId, String name, String address, String mobile) {
        final IView view = msg.getTarget();
        mModel.update(addressId, userId, name, address, mobile)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Object>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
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
     * Replies with code 4 on success.
     */
    public void setDefault(final Message msg, String addressId, String userId) {
        final IView view = msg.getTarget();
        // Passes addressId before userId, the same order delete uses.
        mModel.setDefault(addressId, userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Object>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // Using 4 rather than the 0 of add, update and list lets the view take a
                        // separate branch for a default change.
                        if (result.isSuccess()) {
                            msg.what = 4;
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
     * Loads a user's addresses; on success obj holds the List of AddressBean taken from data.
     */
    public void getListe(final Message msg, String userId) {
        final IView view = msg.getTarget();
        mModel.getListe(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<List<AddressBean>>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AddressBean>> result) {
                        // isSuccess looks only at status, so an empty list still counts as success
                        // and reaches the view.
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
     * Removes one address; on success replies with what 2, the only method here using that code.
     */
    public void delete(final Message msg, String addressId, String userId) {
        final IView view = msg.getTarget();
        mModel.delete(addressId, userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDispose(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<Object>>applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        if (result.isSuccess()) {
                            // The view tells a delete reply apart from the others by this 2; data
                            // is passed through untyped.
                            msg.what = 2;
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
