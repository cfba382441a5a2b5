// Stand-in for the share SDK's share request. There is no share service behind it: share() reports on the main
// thread onStart, then onResult when a platform is set and there is something to share (text, or a media with a
// url or a resource), else onError with the reason.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Handler mainHandler;
    private String text;
    private boolean hasMedia;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        mainHandler = new Handler(activity.getMainLooper());
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        hasMedia |= web != null && web.hasSource();
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        hasMedia |= image != null && image.hasSource();
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA platform = this.platform;
        UMShareListener listener = this.listener;
        boolean hasContent = (text != null && !text.isEmpty()) || hasMedia;
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(platform);
            if (platform == null) {
                listener.onError(null, new IllegalStateException("No share platform was set"));
            } else if (!hasContent) {
                listener.onError(platform, new IllegalArgumentException("Nothing to share: no text and no media"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
