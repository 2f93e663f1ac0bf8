/*
 * Contract for one round's goods list: wire it once, load by type, and cancel on view teardown.
 */
package com.brivenix.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢-场次商品列表 Presenter 接口
 */
public interface DdqListPresenter {

    void setVisiblePosition(int position);

    void initData();

    void loadData(int type);

    /**
     * 页面视图销毁：取消进行中的请求
     */
    void cancel();
}
