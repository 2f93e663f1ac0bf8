/*
 * Treats a user as logged in when a non-empty name is stored under user_name in the private
 * user_login preferences.
 */
package com.brivenix.shoppingguide.util.common;

import android.app.Activity;
import android.content.Context;

/**
 * 登录检查：登录信息（用户名）保存在应用的 SharedPreferences 里
 */
public class LoginChecker {

    public static final String PREFS_LOGIN = "user_login";
    public static final String KEY_USER_NAME = "user_name";

    public static boolean isLogin(Activity activity) {
        return !getUserName(activity).isEmpty();
    }

    // 已登录的用户名，未登录时为空串
    public static String getUserName(Context context) {
        // When the key is absent the empty default comes back, which isLogin reads as logged out.
        return context.getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE).getString(KEY_USER_NAME, "");
    }
}
