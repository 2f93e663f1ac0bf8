package com.brivenix.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;

/**
 * 登录页
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
