/*
 * Shows a settings screen whose only content is a single code-built text view holding the settings
 * title string.
 */
package com.brivenix.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app691296.R;

/**
 * 设置页
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.settings);
        setContentView(title);
    }
}
