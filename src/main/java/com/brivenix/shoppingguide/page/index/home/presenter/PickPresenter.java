package com.brivenix.shoppingguide.page.index.home.presenter;

import com.brivenix.shoppingguide.page.index.home.IndexRecyclerView;

/**
 * 首页-精选 Presenter
 */
public class PickPresenter {

    public static String jumpUrl = "";

    private final IndexRecyclerView view;

    public PickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    public void refreshPage(int position) {
    }

    public void initData() {
    }

    public void handleJumpUrl(String url) {
    }
}
