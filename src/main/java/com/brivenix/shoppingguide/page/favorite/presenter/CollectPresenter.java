package com.brivenix.shoppingguide.page.favorite.presenter;

import com.brivenix.shoppingguide.page.favorite.CollectView;

public interface CollectPresenter {

    void init();

    void loadData(int type);
}
