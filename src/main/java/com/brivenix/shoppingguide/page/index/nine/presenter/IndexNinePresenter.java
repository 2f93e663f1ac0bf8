package com.brivenix.shoppingguide.page.index.nine.presenter;

import com.brivenix.shoppingguide.page.index.nine.IndexNineView;

/**
 * 九块九 Presenter
 */
public class IndexNinePresenter {

    private final IndexNineView view;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadByType(int type) {
    }

    public void loadByUrl(String url) {
    }

    public void refresh() {
    }
}
