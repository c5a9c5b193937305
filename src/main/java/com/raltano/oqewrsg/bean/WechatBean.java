/*
 * The other user's WeChat contact as the gift list reply offers it (data.weixin).
 */
package com.raltano.oqewrsg.bean;

public class WechatBean {
    private String weixin;
    private String price;
}
