package com.brivenix.shoppingguide.page.index.ddq.presenter;

import com.brivenix.shoppingguide.page.index.ddq.DdqListFragmentHost;

public class DdqListPresenterImpl implements DdqListPresenter {

    private final DdqListFragmentHost view;

    public DdqListPresenterImpl(DdqListFragmentHost view) {
        this.view = view;
    }

    @Override
    public void setVisiblePosition(int position) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int type) {
    }
}
