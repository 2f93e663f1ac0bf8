package com.brivenix.shoppingguide.page.index.personal.presenter;

import com.brivenix.shoppingguide.page.index.personal.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadPersonalData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void openTradeItem(int type) {
    }

    @Override
    public void openPersonalItem(int type) {
    }

    @Override
    public void share() {
    }

    @Override
    public void onUpdateOldClick() {
    }

    @Override
    public void onUpdateProClick() {
    }
}
