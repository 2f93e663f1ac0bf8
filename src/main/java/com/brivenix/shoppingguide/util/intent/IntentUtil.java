package com.brivenix.shoppingguide.util.intent;

import android.support.v4.app.FragmentActivity;

import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 页面跳转
 */
public class IntentUtil {

    public static void startSearchActivity(FragmentActivity activity, String from, Goods_Search_Hot_New hotSearch) {
    }
}
