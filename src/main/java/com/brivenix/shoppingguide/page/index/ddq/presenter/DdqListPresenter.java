package com.brivenix.shoppingguide.page.index.ddq.presenter;

import com.brivenix.shoppingguide.page.index.ddq.DdqListFragmentHost;

public interface DdqListPresenter {

    void setVisiblePosition(int position);

    void initData();

    void loadData(int type);
}
