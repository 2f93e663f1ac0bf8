/*
 * Favorites presenter: init wires the view once, loadData fetches the list, and cancel stops
 * pending requests.
 */
package com.brivenix.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏 Presenter 接口
 */
public interface CollectPresenter {

    void init();

    void loadData(int type);

    /**
     * 页面视图销毁：取消进行中的请求
     */
    void cancel();
}
