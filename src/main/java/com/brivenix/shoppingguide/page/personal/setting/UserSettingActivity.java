package com.brivenix.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;

/**
 * 设置页
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
