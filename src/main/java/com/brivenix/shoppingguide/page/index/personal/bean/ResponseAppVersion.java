/*
 * Holds the latest-version response: checkUpdate compares the integer version code with the
 * installed versionCode, shows the name, remind and notification texts, and opens the download
 * URL.
 */
package com.brivenix.shoppingguide.page.index.personal.bean;

/**
 * 最新版本接口返回：版本号、版本名、提醒与通知文字、下载地址
 */
public class ResponseAppVersion {

    private int version_code;
    private String version_name;
    private String remind;
    private String notification;
    private String download_url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getRemind() {
        return remind;
    }

    public String getNotification() {
        return notification;
    }

    public String getDownload_url() {
        return download_url;
    }
}
