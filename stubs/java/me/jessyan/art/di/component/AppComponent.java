// Stand-in for the MVP framework's app-wide component: one instance, built by the app's Application, holding
// the Gson, the repository manager, the error handler and the image loader, and tracking the live activities.
package me.jessyan.art.di.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class AppComponent {

    // The latest component built, for starting activities without a Context.
    private static AppComponent sCurrent;

    private final Application mApplication;
    private final Gson mGson = new Gson();
    private final RepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    // Live activities, oldest first.
    private final List<Activity> mActivities = new ArrayList<>();

    public AppComponent(Application application, String baseUrl, ResponseErrorListener errorListener) {
        mApplication = application;
        mRepositoryManager = new RepositoryManager(baseUrl, mGson);
        mRxErrorHandler = new RxErrorHandler(application, errorListener);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        sCurrent = this;
    }

    /** The most recently created live activity, or the Application when none is alive. */
    public static Context topContext() {
        List<Activity> activities = sCurrent.mActivities;
        return activities.isEmpty() ? sCurrent.mApplication : activities.get(activities.size() - 1);
    }

    public Application application() {
        return mApplication;
    }

    public Gson gson() {
        return mGson;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }
}
