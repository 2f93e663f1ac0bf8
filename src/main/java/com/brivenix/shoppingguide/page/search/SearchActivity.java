/*
 * Shows the search word passed in the EXTRA_WORD intent extra, formatted into the page_search
 * string, in a single code-built text view.
 */
package com.brivenix.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app691296.R;

/**
 * 搜索页：显示传入的搜索词
 */
public class SearchActivity extends Activity {

    public static final String EXTRA_WORD = "search_word";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView word = new TextView(this);
        word.setText(getString(R.string.page_search, getIntent().getStringExtra(EXTRA_WORD)));
        setContentView(word);
    }
}
