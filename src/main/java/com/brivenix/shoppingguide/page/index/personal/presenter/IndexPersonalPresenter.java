/*
 * Operations the personal page's view calls on its presenter: setup, loading and refreshing user
 * data, opening entries by numeric type code, sharing, two update checks and cancelling requests.
 */
package com.brivenix.shoppingguide.page.index.personal.presenter;

/**
 * 我的 Presenter 接口
 */
public interface IndexPersonalPresenter {

    void init();

    void loadPersonalData();

    void refresh();

    void openTradeItem(int type);

    void openPersonalItem(int type);

    void share();

    void onUpdateOldClick();

    void onUpdateProClick();

    /**
     * 页面视图销毁：取消进行中的请求
     */
    void cancel();
}
