/*
 * Holds the home reply as two lists, hot_list and video_list, whose elements carry the same twelve
 * fields; only the hot entries extend SimpleBannerInfo so they can be fed to an XBanner carousel.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class IndexBean {
    public List<HotListBean> hot_list;
    public List<VideoListBean> video_list;

    /**
     * Banner-capable entry; in the sample url and image_url are relative paths with no host.
     */
    public static class HotListBean extends SimpleBannerInfo {
        /**
         * id : 14
         * uid : 48
         * image_url : /storage/image/video_cover/20180704/be32236f8dc74cf6ab7f0cb7080bf86f.png
         * url : /storage/video/20180704/1154007bce11e5a592529f76c9735a0c.mp4
         * is_like : 1
         * is_top : 1
         * is_hot : 1
         * share_count : 0
         * status : 1
         * oss_url : /storage/image/video_cover/20180704/be32236f8dc74cf6ab7f0cb7080bf86f.png
         * up : 2003鍘熺涓嬭浇gho
         * synopsis : 图片
         */

        public int id;
        public int uid;
        public String image_url;
        public String url;
        /**
         * is_like, is_top and is_hot are int flags, 0 or 1 in the samples.
         */
        public int is_like;
        public int is_top;
        public int is_hot;
        public int share_count;
        public int status;
        public String oss_url;
        public String up;
        public String synopsis;

        /**
         * Returns null rather than any of the image fields, so nothing is passed to the banner
         * through this method.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }

    /**
     * Plain entry without banner support; fields match HotListBean one for one.
     */
    public static class VideoListBean {
        /**
         * id : 23
         * uid : 3
         * image_url : /storage/image/video_cover/20180805/c1cf365e6c771e717428ae03d68693ac.png
         * url : /storage/video/20180805/16ce6f3af2157f76603949e7be6def8d.mp4
         * is_like : 0
         * is_top : 1
         * is_hot : 0
         * share_count : 0
         * status : 0
         * oss_url : /storage/image/video_cover/20180805/c1cf365e6c771e717428ae03d68693ac.png
         * up : 名称
         * synopsis : 图片
         */

        public int id;
        public int uid;
        public String image_url;
        public String url;
        public int is_like;
        public int is_top;
        public int is_hot;
        public int share_count;
        public int status;
        public String oss_url;
        public String up;
        public String synopsis;
    }
}
