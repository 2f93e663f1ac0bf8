package com.brivenix.shoppingguide.page.index.ddq.presenter;

import com.brivenix.shoppingguide.page.index.ddq.DdqFragmentHost;

public interface DdqFragmentPresenter {

    void loadData();
}
