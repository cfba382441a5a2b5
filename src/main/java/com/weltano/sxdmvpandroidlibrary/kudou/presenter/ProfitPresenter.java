/*
 * Records share and watch rewards for a video and loads the user's profit list into a
 * DefaultAdapter. addShareProfit and addWatchProfit each send userId and videoId once. When the
 * status equals Api.RequestSuccess they return what 0, with the server's data in obj and its
 * message in str; any other status shows the message. profit follows the refresh and load-more
 * flow: msg.objs[0] picks the mode, onNext or onError records the outcome in dataSatus, and
 * doFinally turns that into msg.what. page, preEndIndex and dataSatus persist between calls.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.ProfitRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.ProfitBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description: 列表业务处理
 */
public class ProfitPresenter extends BasePresenter<ProfitRepository> {
    /**
     * Taken from the component in both constructors and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    /**
     * The two-argument constructor replaces this with the adapter's getInfos result; profit edits
     * this object and then notifies the adapter.
     */
    private List<ProfitBean> profitBeanList = new ArrayList<>();
    /**
     * List size before the latest append; it is the first position passed to
     * notifyItemRangeInserted.
     */
    private int preEndIndex;
    /**
     * Reset to 1 by a refresh and advanced after each non-empty reply.
     */
    private int page = 1;
    private boolean isFirst = true;
    /**
     * Outcome of the latest profit request: 1 for data, 2 for null or empty data, 9 for an error,
     * and 0 until the first result.
     */
    private int dataSatus = 0;
    private RxPermissions mRxPermissions;
    private AppComponent appComponent;

    /**
     * This form sets no adapter, unlike the two-argument form.
     */
    public ProfitPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ProfitRepository.class));
        this.appComponent = component;
        mErrorHandler = component.rxErrorHandler();
    }

    public ProfitPresenter(AppComponent component, DefaultAdapter adapter) {
        super(component.repositoryManager().createRepository(ProfitRepository.class));
        this.appComponent = component;
        mErrorHandler = component.rxErrorHandler();
        profitBeanList = adapter.getInfos();
        mAdapter = adapter;
    }


    /**
     * Sends userId and videoId to the repository's share-profit call; the reply data goes to the
     * view as is in msg.obj.
     */
    public void addShareProfit(Message msg, String userId, String videoId) {
        IView view = msg.getTarget();
        // The disposable is registered with addDispose, the call runs on io and the result is
        // observed on the main thread before the RxUtils transformer for this view is applied.
        mModel.addShareProfit(userId, videoId)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 0;
                            msg.obj = response.data;
                            msg.str=response.message;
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
     * Handles the request and reply exactly as addShareProfit does, against the watch-profit call;
     * both report success as what 0.
     */
    public void addWatchProfit(Message msg, String userId, String videoId) {
        IView view = msg.getTarget();
        mModel.addWatchProfit(userId, videoId)
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.status == Api.RequestSuccess) {
                            msg.what = 0;
                            msg.obj = response.data;
                            msg.str=response.message;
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

    public void profit(Message msg,String userId) {
        final boolean pullToRefresh = (Boolean) msg.objs[0];//是否需要刷新
        IView iView = msg.getTarget();
        // A refresh resets page to 1, so after three loaded pages (page 4) the next refresh starts
        // from 1.
        if (pullToRefresh) page = 1;
        if (pullToRefresh && isFirst) {
            isFirst = false;
        }
        // The later subscribeOn(mainThread) makes the doOnSubscribe step, and so showLoading, run
        // on the main thread. The earlier subscribeOn(io) keeps the request itself off it.
        mModel.profit(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    if (pullToRefresh) iView.showLoading();//显示上拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {
                    // This runs after onNext and the terminal event, so dataSatus is already set.
                    // A refresh maps it to what 1, 2 or 9 and leaves what as it was while
                    // dataSatus is 0. Load-more always sends what 0.
                    if (pullToRefresh) {
                        iView.hideLoading();//隐藏上拉刷新的进度条
                        if (dataSatus == 2) {
                            msg.what = 2;
                        } else if (dataSatus == 9) {
                            msg.what = 9;
                        } else if (dataSatus == 1) {
                            msg.what = 1;
                        }
                        msg.handleMessageToTarget();
                    } else {
                        msg.what = 0;
                        msg.handleMessageToTarget();
                    }
                })//隐藏上拉刷新的进度条
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProfitBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProfitBean>> profitBeanBaseResponse) {
                        if ((null == profitBeanBaseResponse.data) || profitBeanBaseResponse.data.size() == 0) {
                            dataSatus = 2;
                        } else {
                            dataSatus = 1;
                            page++;
                            if (pullToRefresh) profitBeanList.clear();//如果是上拉刷新则清空列表
                            preEndIndex = profitBeanList.size();//更新之前列表总长度,用于确定加载更多的起始位置
                            // Example: with 15 rows present and 5 new ones, preEndIndex is 15 and
                            // load-more announces rows 15 to 19 as inserted.
                            profitBeanList.addAll(profitBeanBaseResponse.data);
                            if (pullToRefresh)
                                mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, profitBeanBaseResponse.data.size());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a refresh the error shows up only as what 9. A load-more error goes
                        // to the shared handler.
                        dataSatus = 9;
                        if (!pullToRefresh) super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Runs the base class teardown first, then drops the handler reference.
        super.onDestroy();
        mErrorHandler = null;
    }
}
