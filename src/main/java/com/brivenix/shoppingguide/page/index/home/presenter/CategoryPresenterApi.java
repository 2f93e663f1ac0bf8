/*
 * Contract for a paged category list: set up, load by type, refresh on return, and cancel.
 */
package com.brivenix.shoppingguide.page.index.home.presenter;

/**
 * 首页-分类商品列表 Presenter 接口
 */
public interface CategoryPresenterApi {

    void refreshPage(int position);

    void initPage();

    void initData();

    void loadGoodsList(int type);

    /**
     * 页面视图销毁：取消进行中的请求
     */
    void cancel();
}
