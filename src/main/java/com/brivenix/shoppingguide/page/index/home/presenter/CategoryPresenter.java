package com.brivenix.shoppingguide.page.index.home.presenter;

import com.brivenix.shoppingguide.page.index.home.IndexListView;

public class CategoryPresenter implements CategoryPresenterApi {

    private final IndexListView view;

    public CategoryPresenter(IndexListView view) {
        this.view = view;
    }

    @Override
    public void refreshPage(int position) {
    }

    @Override
    public void initPage() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadGoodsList(int type) {
    }
}
