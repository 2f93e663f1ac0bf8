package com.brivenix.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏 Presenter 接口
 */
public interface CollectPresenter {

    void init();

    void loadData(int type);
}
