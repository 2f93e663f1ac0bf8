package com.brivenix.shoppingguide.util.page;

import android.app.Activity;

/**
 * 页面状态
 */
public class PageStateUtil {

    public static void onPause(Activity activity, String page) {
    }
}
