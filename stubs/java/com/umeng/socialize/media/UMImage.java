// Stand-in for the share SDK's image media: an image given by a drawable resource or a url.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final int resId;
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** True when the image names something to share: a resource or a non-empty url (the thumb does not count). */
    public boolean hasSource() {
        return resId != 0 || (url != null && !url.isEmpty());
    }
}
