package com.brivenix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;

import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivenix.shoppingguide.page.index.home.IndexHomeView;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Presenter
 */
public class IndexHomePresenter {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    private final List<BaseFragment> tabFragments = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void initViewPager() {
    }

    public void initTabLayout() {
    }

    public void initHomeMenu() {
    }

    public void initDeployGrid() {
    }

    public void toSearch() {
    }

    public void openUrl(String url) {
        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getTabFragment(int position) {
        return tabFragments.get(position);
    }
}
