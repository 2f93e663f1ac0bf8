/*
 * Opens SearchActivity with the caller's source label and, when a hot-search item is given, that
 * item's name as the search word.
 */
package com.brivenix.shoppingguide.util.intent;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivenix.shoppingguide.page.search.SearchActivity;

/**
 * 页面跳转
 */
public class IntentUtil {

    /**
     * 打开搜索页，带上来源与默认搜索词
     */
    public static void startSearchActivity(FragmentActivity activity, String from, Goods_Search_Hot_New hotSearch) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // The source goes under a literal key, so any reader of this extra must use exactly the
        // same string.
        intent.putExtra("intent_search_from", from);
        // A null hot-search item still puts the word extra, with a null value.
        intent.putExtra(SearchActivity.EXTRA_WORD, hotSearch == null ? null : hotSearch.getName());
        activity.startActivity(intent);
    }
}
