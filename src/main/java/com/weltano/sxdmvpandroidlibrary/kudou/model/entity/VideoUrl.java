/*
 * Holds a video address and an image address as two strings.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class VideoUrl {
    public String video_url;
    public String image_url; //视频截图缩略
}
