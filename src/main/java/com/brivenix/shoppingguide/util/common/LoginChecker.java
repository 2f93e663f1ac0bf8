package com.brivenix.shoppingguide.util.common;

import android.app.Activity;

/**
 * 登录检查
 */
public class LoginChecker {

    public static boolean isLogin(Activity activity) {
        return false;
    }
}
