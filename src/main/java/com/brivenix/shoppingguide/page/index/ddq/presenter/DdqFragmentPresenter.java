package com.brivenix.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 Presenter 接口：加载场次
 */
public interface DdqFragmentPresenter {

    void loadData();

    /**
     * 页面视图销毁：取消进行中的请求
     */
    void cancel();
}
