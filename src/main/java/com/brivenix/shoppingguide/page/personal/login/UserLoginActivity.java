/*
 * Logs the user in locally. The name typed into the login layout is trimmed and, if non-empty,
 * saved under the preferences file and key named by LoginChecker, after which the screen closes.
 * An empty name shows a toast and keeps the screen open.
 */
package com.brivenix.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app691296.R;

/**
 * 登录页：代替登录服务，输入用户名即登录，保存登录信息后关闭
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = ((EditText) findViewById(R.id.edit_login_name)).getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(UserLoginActivity.this, R.string.login_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a check made right after finish already sees the name.
                getSharedPreferences(LoginChecker.PREFS_LOGIN, MODE_PRIVATE).edit()
                        .putString(LoginChecker.KEY_USER_NAME, name).apply();
                finish();
            }
        });
    }
}
