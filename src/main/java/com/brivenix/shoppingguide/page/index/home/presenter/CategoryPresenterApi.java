package com.brivenix.shoppingguide.page.index.home.presenter;

import com.brivenix.shoppingguide.page.index.home.IndexListView;

public interface CategoryPresenterApi {

    void refreshPage(int position);

    void initPage();

    void initData();

    void loadGoodsList(int type);
}
