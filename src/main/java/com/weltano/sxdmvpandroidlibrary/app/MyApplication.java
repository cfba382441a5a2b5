package com.weltano.sxdmvpandroidlibrary.app;

import android.app.Application;
import android.support.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lc.library.tool.util.Utils;
import com.weltano.sxdmvpandroidlibrary.kudou.model.api.Api;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * The app's start: builds the AppComponent every screen reaches through
 * ArtUtils.obtainAppComponentFromContext, and starts the disk cache and Fresco.
 */
public class MyApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The API server is Api.APP_DOMAIN unless the system property api.base.url names another.
        String baseUrl = System.getProperty("api.base.url", Api.APP_DOMAIN);
        // Network failures reach the user only through this listener.
        mAppComponent = new AppComponent(this, baseUrl, (context, t) -> ArtUtils.makeText(context, "网络异常，请稍后重试"));
        Utils.init(this);
        Fresco.initialize(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
