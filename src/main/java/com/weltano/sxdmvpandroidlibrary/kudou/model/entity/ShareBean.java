/*
 * Holds share data: an invite record with two codes and a list of share images that extend
 * SimpleBannerInfo for use in an XBanner.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class ShareBean {
    /**
     * invite : {"invite_code":"71564","guild_code":"561"}
     * images : [{"id":11,"uid":3,"image_id":2,"guild_id":1,"original_url":"storage/share_original_image/20180816/4b4ae9e4a728d46dc5f5a0afb9197b79.png","oss_url":"storage/share_original_image/20180816/4b4ae9e4a728d46dc5f5a0afb9197b79.png"}]
     */

    public InviteBean invite;
    public List<ImagesBean> images;

    public static class InviteBean {
        /**
         * invite_code : 71564
         * guild_code : 561
         */

        public String invite_code;
        public String guild_code;
    }

    /**
     * Image entry; original_url and oss_url hold the same relative path in the sample.
     */
    public static class ImagesBean extends SimpleBannerInfo {
        /**
         * id : 11
         * uid : 3
         * image_id : 2
         * guild_id : 1
         * original_url : storage/share_original_image/20180816/4b4ae9e4a728d46dc5f5a0afb9197b79.png
         * oss_url : storage/share_original_image/20180816/4b4ae9e4a728d46dc5f5a0afb9197b79.png
         */

        public int id;
        public int uid;
        public int image_id;
        public int guild_id;
        public String original_url;
        public String oss_url;

        /**
         * Returns null instead of original_url or oss_url, so this method gives the banner no
         * image.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }
}
