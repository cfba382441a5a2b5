/*
 * Fetches a user's cards page by page into a list it shares with an adapter, and sends card
 * purchase, creation and payment requests through the CarRepository model. Each request runs on an
 * IO thread and delivers on the Android main thread. Each registers its Disposable with the base
 * presenter. Results go back to the calling view inside the Message it passed in, and what tells
 * the outcomes apart. Paging state (page, dataSatus, preEndIndex, cardList) lives in fields and
 * carries over between getUserCardList calls, so two calls in flight at once would write the same
 * fields.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.presenter;

import com.weltano.sxdmvpandroidlibrary.app.utils.RxUtils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.CarRepository;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.BaseResponse;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarBean;
import com.weltano.sxdmvpandroidlibrary.kudou.model.entity.CarDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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

public class CarPresenter extends BasePresenter<CarRepository> {
    private AppComponent appComponent;
    private RxErrorHandler mErrorHandler;
    private DefaultAdapter mAdapter;
    /**
     * Next page to request. A refresh resets it to 1, and it advances only after a non-empty page
     * arrives.
     */
    private int page = 1;
    private boolean isFirst = true;
    /**
     * Outcome of the latest getUserCardList response: 1 when items were received, 2 for missing
     * data or an empty list, 9 for an error. It stays 0 until the first response, and doFinally
     * copies it into msg.what on a refresh.
     */
    private int dataSatus = 0;
    /**
     * Size of cardList before the last append, used as the start position for the adapter's
     * range-inserted notification.
     */
    private int preEndIndex;
    /**
     * Loaded cards. The two-argument constructor replaces this with the adapter's list, so changes
     * made here are what the adapter shows.
     */
    private List<CarBean.ListBean> cardList = new ArrayList<>();
    public CarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.appComponent = appComponent;
    }
    /**
     * Only this constructor sets mAdapter, which getUserCardList notifies after changing cardList.
     * cardList becomes the object returned by adapter.getInfos(), so presenter and adapter work on
     * the same list.
     */
    public CarPresenter(AppComponent appComponent,DefaultAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(CarRepository.class));
        this.appComponent = appComponent;
        this.mErrorHandler = appComponent.rxErrorHandler();
        cardList = adapter.getInfos();
        this.mAdapter = adapter;
    }



    /**
     * Loads one page of cards of the given user. msg.objs[0] must be a Boolean: true reloads from
     * page 1, false appends the next page. When the stream ends, the view gets msg back. On
     * refresh, what is 1, 2 or 9 from dataSatus; on load-more, what is always 0.
     */
    public void getUserCardList(Message msg,String userId) {
        // The cast throws ClassCastException if objs[0] is not a Boolean, and unboxing a null
        // throws NullPointerException.
        boolean pullToRefresh = (Boolean) msg.objs[0];
        IView iView = msg.getTarget();

        if (pullToRefresh) this.page = 1;//上拉刷新默认只请求第一页
        if (pullToRefresh && isFirst)
            isFirst = false;
        CarPresenter presenter = this;
        // page is sent as its decimal string, so page 3 becomes "3". RetryWithDelay sits above
        // doOnSubscribe, so up to 3 retries, 2 seconds apart, resubscribe only to the model call.
        // The loading indicator therefore shows once, and onError runs only after the retries are
        // spent.
        mModel.getUserCardList(userId,""+page)
                .subscribeOn(Schedulers.io())
                //失败后自动重试
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    presenter.addDispose(disposable);//可以在退出程序时,取消订阅
                    // The subscribeOn(mainThread) below this callback makes it run on the main
                    // thread, where showLoading can touch views. The IO subscribeOn above still
                    // decides where the request itself runs.
                    if (pullToRefresh)
                        iView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs once, after onError, after completion or on dispose, so the
                    // view is told only after cardList and the adapter have been updated.
                    if (pullToRefresh) {
                        iView.hideLoading();//隐藏下拉刷新的进度条
                        // dataSatus is not reset per call. If the stream completes without
                        // emitting, what reflects the previous response, and while dataSatus is
                        // still 0 what keeps the caller's value.
                        if (dataSatus == 2) {
                            msg.what = 2;
                        }else if (dataSatus==9){
                            msg.what = 9;
                        }else if (dataSatus==1){
                            msg.what = 1;
                        }
                        msg.handleMessageToTarget();
                    } else {
                        // A load-more reports 0 whatever the outcome. An error on this path has
                        // already gone to the error handler in onError.
                        msg.what = 0;
                        msg.handleMessageToTarget();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<CarBean> response) {
                        // arg1 gets can_card_number whenever data is present, even when its list
                        // is empty.
                        if (response.data != null) msg.arg1 = response.data.can_card_number;
                        // Missing data or an empty list leaves page unchanged, so the next
                        // load-more asks for the same page again. A refresh empties the list.
                        if (response.data==null||response.data.list.size() == 0) {
                            dataSatus = 2;
                            if (pullToRefresh) {
                                cardList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Example: 10 cards are shown and a load-more of page 2 returns 5. page
                        // becomes 3, preEndIndex is 10, cardList grows to 15, and the adapter is
                        // told of 5 items inserted at position 10.
                        dataSatus = 1;
                        page++;
                        if (pullToRefresh) cardList.clear();//如果是上拉刷新则清空列表
                        preEndIndex = cardList.size();//更新之前列表总长度,用于确定加载更多的起始位置
                        cardList.addAll(response.data.list);
                        // A refresh replaces the whole list, so the full notifyDataSetChanged is
                        // used instead of a range.
                        if (pullToRefresh) mAdapter.notifyDataSetChanged();
                        else mAdapter.notifyItemRangeInserted(preEndIndex, response.data.list.size());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure is recorded for doFinally, which reports it on a refresh. A
                        // load-more failure goes to the RxErrorHandler.
                        dataSatus = 9;
                        if (!pullToRefresh) super.onError(t);
                    }
                });
    }

    /**
     * Sends amount to the model's buyCardPage call. On status 1 the view gets what = 0 with the
     * CarDataBean in obj and the server message in str.
     */
    public void buyCardPage(Message msg,String amount) {
        IView iView = msg.getTarget();
        mModel.buyCardPage(amount)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the Disposable ties the request to this presenter's
                        // lifetime, like the other requests here.
                        addDispose(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(iView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CarDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CarDataBean> baseResponse) {
                        // Only status 1 counts as success. Any other status shows the server
                        // message, and msg is not sent to the view.
                        if (baseResponse.status==1) {
                            msg.what = 0;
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
     * Sends cardTpye, cardNumber and click to the model's create call. Success reaches the view as
     * what = 1, so a view handling all three requests can tell it from buyCardPage (0) and pay
     * (2).
     */
    public void create(Message msg,String cardTpye, String cardNumber, String click) {
        IView iView = msg.getTarget();
        mModel.create(cardTpye, cardNumber, click)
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
                        if (baseResponse.status==1) {
                            msg.what = 1;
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
     * Sends mark, password and id to the model's pay call. Success is what = 2, with data in obj
     * and the message in str. A failed call goes to the error handler, and the view gets no
     * Message.
     */
    public void pay(Message msg,String mark, String password, String id) {
        IView iView = msg.getTarget();
        mModel.pay(mark,password,id)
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
                        if (baseResponse.status==1) {
                            msg.what = 2;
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
     * Clears the handler after the base teardown, so a request started afterwards would build its
     * subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
