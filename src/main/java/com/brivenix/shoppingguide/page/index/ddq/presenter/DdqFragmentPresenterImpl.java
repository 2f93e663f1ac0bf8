package com.brivenix.shoppingguide.page.index.ddq.presenter;

import com.brivenix.shoppingguide.page.index.ddq.DdqFragmentHost;

public class DdqFragmentPresenterImpl implements DdqFragmentPresenter {

    private final DdqFragmentHost view;

    public DdqFragmentPresenterImpl(DdqFragmentHost view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
