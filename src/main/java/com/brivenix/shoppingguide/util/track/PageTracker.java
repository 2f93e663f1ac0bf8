/*
 * Logs page views and events at info level through LogUtil. track and trackPageName forward to
 * trackPage(Activity, String), which turns the activity into its simple class name before the
 * String overload writes the line; trackPageInfo and trackEvent join their four strings with
 * underscores.
 */
package com.brivenix.shoppingguide.util.track;

import android.app.Activity;

import com.brivenix.shoppingguide.util.common.LogUtil;

/**
 * 页面统计：记录页面浏览与事件
 */
public class PageTracker {

    public static void track(Activity activity, String page) {
        trackPage(activity, page);
    }

    public static void trackPage(Activity activity, String page) {
        // A null activity gives an empty name, e.g. the line PageTracker-page-->_home.
        trackPage(activity == null ? "" : activity.getClass().getSimpleName(), page);
    }

    public static void trackPage(String pageName, String page) {
        LogUtil.info("PageTracker-page-->" + pageName + "_" + page);
    }

    public static void trackPageName(Activity activity, String pageName) {
        trackPage(activity, pageName);
    }

    public static void trackPageInfo(Activity activity, String pageIndex, String pageIndexPre, String pageName, String pageId) {
        LogUtil.info("PageTracker-pageInfo-->" + pageIndex + "_" + pageIndexPre + "_" + pageName + "_" + pageId);
    }

    public static void trackEvent(Activity activity, String index, String pre, String name, String id) {
        LogUtil.info("PageTracker-event-->" + index + "_" + pre + "_" + name + "_" + id);
    }
}
