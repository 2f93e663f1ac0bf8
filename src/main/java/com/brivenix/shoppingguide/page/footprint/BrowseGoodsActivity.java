/*
 * Shows a single TextView with the footprint title string as its whole content view; it loads no
 * data and uses no layout resource.
 */
package com.brivenix.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app691296.R;

/**
 * 浏览足迹
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.footprint);
        setContentView(title);
    }
}
