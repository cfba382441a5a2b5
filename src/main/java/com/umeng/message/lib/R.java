package com.umeng.message.lib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int com_facebook_dialogloginactivity_ok_button = 2131689528;
        public static final int com_facebook_image_download_unknown_error = 2131689529;
        public static final int com_facebook_internet_permission_error_message = 2131689530;
        public static final int com_facebook_internet_permission_error_title = 2131689531;
        public static final int com_facebook_like_button_liked = 2131689532;
        public static final int com_facebook_like_button_not_liked = 2131689533;
        public static final int com_facebook_loading = 2131689534;
        public static final int com_facebook_loginview_cancel_action = 2131689535;
        public static final int com_facebook_loginview_log_in_button = 2131689536;
        public static final int com_facebook_loginview_log_in_button_long = 2131689537;
        public static final int com_facebook_loginview_log_out_action = 2131689538;
        public static final int com_facebook_loginview_log_out_button = 2131689539;
        public static final int com_facebook_loginview_logged_in_as = 2131689540;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131689541;
        public static final int com_facebook_requesterror_password_changed = 2131689542;
        public static final int com_facebook_requesterror_permissions = 2131689543;
        public static final int com_facebook_requesterror_reconnect = 2131689544;
        public static final int com_facebook_send_button_text = 2131689545;
        public static final int com_facebook_share_button_text = 2131689546;
        public static final int com_facebook_tooltip_default = 2131689547;
        public static final int foursquare_content = 2131689550;
        public static final int foursquare_no_client = 2131689551;
        public static final int foursquare_showword = 2131689552;
        public static final int kakao_content = 2131689555;
        public static final int kakao_no_client = 2131689556;
        public static final int kakao_no_content = 2131689557;
        public static final int kakao_showword = 2131689558;
        public static final int messenger_send_button_text = 2131689560;
        public static final int umeng_socialize_sharetodouban = 2131689639;
        public static final int umeng_socialize_sharetolinkin = 2131689640;
        public static final int umeng_socialize_sharetorenren = 2131689641;
        public static final int umeng_socialize_sharetosina = 2131689642;
        public static final int umeng_socialize_sharetotencent = 2131689643;
        public static final int umeng_socialize_sharetotwitter = 2131689644;
        public static final int vk_enter_captcha_text = 2131689645;
        public static final int vk_name = 2131689646;
        public static final int vk_new_message_text = 2131689647;
        public static final int vk_new_post_settings = 2131689648;
        public static final int vk_retry = 2131689649;
        public static final int vk_send = 2131689650;
        public static final int vk_share = 2131689651;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755428;
        public static final int VKAlertDialog = 2131755450;
        public static final int VK_Transparent = 2131755449;
        public static final int umeng_socialize_popup_dialog = 2131755585;

        private style() {
        }
    }

    public static final class drawable {
        public static final int com_facebook_close = 2131165298;
        public static final int ic_ab_app = 2131165316;
        public static final int ic_ab_done = 2131165317;
        public static final int umeng_socialize_alipay = 2131165402;
        public static final int umeng_socialize_back_icon = 2131165403;
        public static final int umeng_socialize_btn_bg = 2131165404;
        public static final int umeng_socialize_copy = 2131165405;
        public static final int umeng_socialize_copyurl = 2131165406;
        public static final int umeng_socialize_delete = 2131165407;
        public static final int umeng_socialize_ding = 2131165408;
        public static final int umeng_socialize_douban = 2131165409;
        public static final int umeng_socialize_dropbox = 2131165410;
        public static final int umeng_socialize_edit_bg = 2131165411;
        public static final int umeng_socialize_evernote = 2131165412;
        public static final int umeng_socialize_facebook = 2131165413;
        public static final int umeng_socialize_fav = 2131165414;
        public static final int umeng_socialize_fbmessage = 2131165415;
        public static final int umeng_socialize_flickr = 2131165416;
        public static final int umeng_socialize_foursquare = 2131165417;
        public static final int umeng_socialize_gmail = 2131165418;
        public static final int umeng_socialize_google = 2131165419;
        public static final int umeng_socialize_instagram = 2131165420;
        public static final int umeng_socialize_kakao = 2131165421;
        public static final int umeng_socialize_laiwang = 2131165422;
        public static final int umeng_socialize_laiwang_dynamic = 2131165423;
        public static final int umeng_socialize_line = 2131165424;
        public static final int umeng_socialize_linkedin = 2131165425;
        public static final int umeng_socialize_menu_default = 2131165426;
        public static final int umeng_socialize_more = 2131165427;
        public static final int umeng_socialize_pinterest = 2131165428;
        public static final int umeng_socialize_pocket = 2131165429;
        public static final int umeng_socialize_qq = 2131165430;
        public static final int umeng_socialize_qzone = 2131165431;
        public static final int umeng_socialize_renren = 2131165432;
        public static final int umeng_socialize_share_music = 2131165433;
        public static final int umeng_socialize_share_video = 2131165434;
        public static final int umeng_socialize_share_web = 2131165435;
        public static final int umeng_socialize_sina = 2131165436;
        public static final int umeng_socialize_sms = 2131165437;
        public static final int umeng_socialize_tumblr = 2131165438;
        public static final int umeng_socialize_twitter = 2131165439;
        public static final int umeng_socialize_tx = 2131165440;
        public static final int umeng_socialize_wechat = 2131165441;
        public static final int umeng_socialize_whatsapp = 2131165442;
        public static final int umeng_socialize_wxcircle = 2131165443;
        public static final int umeng_socialize_yixin = 2131165444;
        public static final int umeng_socialize_yixin_circle = 2131165445;
        public static final int umeng_socialize_ynote = 2131165446;
        public static final int vk_clear_shape = 2131165448;
        public static final int vk_gray_transparent_shape = 2131165449;
        public static final int vk_icon = 2131165450;
        public static final int vk_share_send_button_background = 2131165451;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int vk_share_dialog_padding = 2131099903;
        public static final int vk_share_dialog_padding_top = 2131099904;
        public static final int vk_share_dialog_view_padding = 2131099905;
        public static final int vk_share_link_top_margin = 2131099906;
        public static final int vk_share_send_text_size = 2131099907;
        public static final int vk_share_settings_button_min_height = 2131099908;
        public static final int vk_share_title_link_host_size = 2131099909;
        public static final int vk_share_title_link_title_size = 2131099910;
        public static final int vk_share_title_text_size = 2131099911;
        public static final int vk_share_top_button_padding_left = 2131099912;
        public static final int vk_share_top_button_padding_right = 2131099913;
        public static final int vk_share_top_image_margin = 2131099914;
        public static final int vk_share_top_line_margin = 2131099915;
        public static final int vk_share_top_panel_height = 2131099916;
        public static final int vk_share_top_title_margin = 2131099917;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int com_facebook_activity_layout = 2131427392;
        public static final int com_facebook_login_fragment = 2131427393;
        public static final int socialize_share_menu_item = 2131427489;
        public static final int umeng_socialize_activity_kakao_webview = 2131427501;
        public static final int umeng_socialize_oauth_dialog = 2131427502;
        public static final int umeng_socialize_share = 2131427503;
        public static final int upush_bar_image_notification = 2131427504;
        public static final int upush_notification = 2131427505;
        public static final int vk_captcha_dialog = 2131427506;
        public static final int vk_open_auth_dialog = 2131427507;
        public static final int vk_share_dialog = 2131427508;

        private layout() {
        }
    }

    public static final class id {
        public static final int attachmentLinkLayout = 2131230809;
        public static final int captchaAnswer = 2131230835;
        public static final int captcha_container = 2131230836;
        public static final int com_facebook_fragment_container = 2131230871;
        public static final int com_facebook_login_activity_progress_bar = 2131230872;
        public static final int copyUrl = 2131230878;
        public static final int imageView = 2131231009;
        public static final int imagesContainer = 2131231015;
        public static final int imagesScrollView = 2131231016;
        public static final int linkHost = 2131231059;
        public static final int linkTitle = 2131231060;
        public static final int notification_bar_image = 2131231126;
        public static final int notification_large_icon1 = 2131231127;
        public static final int notification_large_icon2 = 2131231128;
        public static final int notification_text = 2131231131;
        public static final int notification_title = 2131231132;
        public static final int postContentLayout = 2131231177;
        public static final int postSettingsLayout = 2131231179;
        public static final int progress = 2131231182;
        public static final int progressBar = 2131231183;
        public static final int progress_bar = 2131231184;
        public static final int progress_bar_parent = 2131231185;
        public static final int root = 2131231227;
        public static final int sendButton = 2131231256;
        public static final int sendButtonLayout = 2131231257;
        public static final int sendProgress = 2131231258;
        public static final int shareText = 2131231290;
        public static final int socialize_image_view = 2131231301;
        public static final int socialize_text_view = 2131231302;
        public static final int topBarLayout = 2131231362;
        public static final int umeng_back = 2131231402;
        public static final int umeng_del = 2131231403;
        public static final int umeng_image_edge = 2131231404;
        public static final int umeng_share_btn = 2131231405;
        public static final int umeng_share_icon = 2131231406;
        public static final int umeng_socialize_follow = 2131231407;
        public static final int umeng_socialize_follow_check = 2131231408;
        public static final int umeng_socialize_share_bottom_area = 2131231409;
        public static final int umeng_socialize_share_edittext = 2131231410;
        public static final int umeng_socialize_share_titlebar = 2131231411;
        public static final int umeng_socialize_share_word_num = 2131231412;
        public static final int umeng_socialize_titlebar = 2131231413;
        public static final int umeng_title = 2131231414;
        public static final int umeng_web_title = 2131231415;
        public static final int upush_notification1 = 2131231419;
        public static final int upush_notification2 = 2131231420;
        public static final int webView = 2131231443;
        public static final int webview = 2131231444;

        private id() {
        }
    }

    public static final class color {
        public static final int vk_black = 2131034325;
        public static final int vk_black_pressed = 2131034326;
        public static final int vk_clear = 2131034327;
        public static final int vk_color = 2131034328;
        public static final int vk_grey_color = 2131034329;
        public static final int vk_light_color = 2131034330;
        public static final int vk_share_blue_color = 2131034331;
        public static final int vk_share_gray_line = 2131034332;
        public static final int vk_share_link_color = 2131034333;
        public static final int vk_share_link_title_color = 2131034334;
        public static final int vk_share_top_blue_color = 2131034335;
        public static final int vk_white = 2131034336;

        private color() {
        }
    }
}
