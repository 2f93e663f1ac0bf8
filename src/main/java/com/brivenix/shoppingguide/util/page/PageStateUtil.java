/*
 * Logs a page pause at info level, labelled with the activity's simple class name and the page,
 * e.g. IndexActivity_home.
 */
package com.brivenix.shoppingguide.util.page;

import android.app.Activity;

import com.brivenix.shoppingguide.util.common.LogUtil;

/**
 * 页面状态
 */
public class PageStateUtil {

    /**
     * 记录页面离开
     */
    public static void onPause(Activity activity, String page) {
        LogUtil.info("PageStateUtil-onPause-->"
                + activity.getClass().getSimpleName() + "_" + page);
    }
}
