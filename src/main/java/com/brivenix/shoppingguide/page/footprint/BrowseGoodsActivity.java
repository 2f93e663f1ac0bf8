package com.brivenix.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;

/**
 * 浏览足迹
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
