package com.brivenix.shoppingguide.page.favorite.presenter;

import com.brivenix.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
