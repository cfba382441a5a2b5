// Stand-in for the RxErrorHandler library's retry rule for retryWhen: retries a failed stream a given number of
// times, waiting the given seconds before each, then lets the original error through.
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int mMaxRetries;
    private final int mRetryDelaySeconds;

    public RetryWithDelay(int maxRetries, int retryDelaySeconds) {
        mMaxRetries = maxRetries;
        mRetryDelaySeconds = retryDelaySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Counted per subscription.
        int[] retries = {0};
        return errors.flatMap(t -> ++retries[0] <= mMaxRetries
                ? Observable.timer(mRetryDelaySeconds, TimeUnit.SECONDS)
                : Observable.<Long>error(t));
    }
}
