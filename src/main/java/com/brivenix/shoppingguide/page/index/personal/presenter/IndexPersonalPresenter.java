package com.brivenix.shoppingguide.page.index.personal.presenter;

import com.brivenix.shoppingguide.page.index.personal.IndexPersonalView;

public interface IndexPersonalPresenter {

    void init();

    void loadPersonalData();

    void refresh();

    void openTradeItem(int type);

    void openPersonalItem(int type);

    void share();

    void onUpdateOldClick();

    void onUpdateProClick();
}
