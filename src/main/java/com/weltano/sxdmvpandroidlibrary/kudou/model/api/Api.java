/*
 * Holds a server root URL and the response code that means success.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.api;

public interface Api {
    String APP_DOMAIN = "https://www.videoapp.example/";

    /**
     *  正常返回
     */
    int RequestSuccess = 1;
}
