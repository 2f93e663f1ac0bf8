/*
 * Response body for the hot-search request; data holds the search words the home presenter scans.
 */
package com.brivenix.shoppingguide.page.index.home.bean;

import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * 热门搜索词接口返回
 */
public class ResponseHotSearch {

    private List<Goods_Search_Hot_New> data;

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
