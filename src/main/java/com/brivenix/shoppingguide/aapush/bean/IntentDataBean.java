/*
 * Push jump data whose type and url are set only in the constructor. It is Serializable, so it can
 * be put into a Bundle or Intent extra.
 */
package com.brivenix.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送跳转数据：type 跳转类型，url 跳转链接
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
