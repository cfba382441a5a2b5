// Stand-in for the share SDK's platform list (the platforms the app offers).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
