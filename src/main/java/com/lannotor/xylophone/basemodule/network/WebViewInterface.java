package com.lannotor.xylophone.basemodule.network;

/**
 * Addresses of the web pages the app shows in WebViewActivity, on the backend.
 */
public class WebViewInterface {
    /** 学员服务协议 */
    public static String studentServiceAgreement = ApiClient.baseUrl() + "page/agreement";
    /** 隐私保护 */
    public static String privacyProtection = ApiClient.baseUrl() + "page/privacy";
    /** 儿童隐私保护 */
    public static String childrenPrivacy = ApiClient.baseUrl() + "page/children-privacy";
    /** 我的订单 */
    public static String studentOrder = ApiClient.baseUrl() + "page/order";
    /** 跟弹: the play-along page (FollowActivity) */
    public static String FOLLOWURL = ApiClient.baseUrl() + "page/follow";
}
