/*
 * Loads notice pages into a list shown by a DefaultAdapter, with both pull-to-refresh and
 * load-more. getList reads the mode from msg.objs[0], requests the current page and then either
 * replaces or appends entries and notifies the adapter. It reports the outcome to the view through
 * msg. page, preEndIndex and dataSatus persist between calls; onNext or onError sets dataSatus and
 * doFinally reads it.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.kudou.model.NoticeRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.NoticeBean;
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
public class NoticePresenter extends BasePresenter<NoticeRepository> {
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    private List<NoticeBean> noticeBeanList = new ArrayList<>();
    /**
     * Size of the list before the latest append, used as the start position for
     * notifyItemRangeInserted.
     */
    private int preEndIndex;
    /**
     * Next page to request; a refresh resets it to 1 and each non-empty reply advances it.
     */
    private int page = 1;
    private boolean isFirst = true;
    /**
     * Outcome of the latest request: 1 for data received, 2 for null or empty data, 9 for an
     * error; it is 0 only until the first result arrives.
     */
    private int dataSatus = 0;
    private RxPermissions mRxPermissions;
    private AppComponent appComponent;

    /**
     * This form sets no adapter, while getList uses one.
     */
    public NoticePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(NoticeRepository.class));
        this.appComponent = component;
        mErrorHandler = component.rxErrorHandler();
    }

    public NoticePresenter(AppComponent component, DefaultAdapter adapter) {
        super(component.repositoryManager().createRepository(NoticeRepository.class));
        this.appComponent = component;
        mErrorHandler = component.rxErrorHandler();
        // getList edits whatever getInfos returns and notifies the adapter after each edit.
        noticeBeanList = adapter.getInfos();
        mAdapter = adapter;
    }

    public void getList(Message msg) {
        final boolean pullToRefresh = (Boolean) msg.objs[0];//是否需要刷新
        IView iView = msg.getTarget();
        // Example: after pages 1 to 3 were loaded, page is 4; a refresh asks for page 1 again.
        if (pullToRefresh) page = 1;
        if (pullToRefresh && isFirst) {
            isFirst = false;
        }
          mModel.getList(page + "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    NoticePresenter.this.addDispose(disposable);
                    if (pullToRefresh) iView.showLoading();//显示上拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<NoticeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<NoticeBean>> noticeBeanBaseResponse) {
                        if ((null == noticeBeanBaseResponse.data) || noticeBeanBaseResponse.data.size() == 0) {
                            dataSatus = 2;
                        } else {
                            dataSatus = 1;
                            page++;
                            if (pullToRefresh) noticeBeanList.clear();//如果是上拉刷新则清空列表
                            preEndIndex = noticeBeanList.size();//更新之前列表总长度,用于确定加载更多的起始位置
                            noticeBeanList.addAll(noticeBeanBaseResponse.data);
                            // Example: with 20 rows shown and a page of 10 arriving, preEndIndex
                            // is 20 and rows 20 to 29 are announced as inserted.
                            if (pullToRefresh)
                                mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, noticeBeanBaseResponse.data.size());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a refresh the error reaches the view as what 9. A load-more error
                        // goes to the shared handler.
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
