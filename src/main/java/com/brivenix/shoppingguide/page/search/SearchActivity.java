package com.brivenix.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;

/**
 * 搜索页
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
