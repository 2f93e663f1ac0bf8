/*
 * Loads the category list for the nine page from the nine/class endpoint and turns it into one
 * goods page per category in the view's ViewPager. The navigation recycler and the tab bar are
 * bound to that same pager, so all three follow each other. The loading and error layouts are
 * switched around each request, and a retry from the error layout starts a fresh first load. A
 * jump link that arrives before any categories exist is kept in jumpUrl and replayed once
 * showCategories runs.
 */
package com.brivenix.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro.DataBean;
import com.brivenix.shoppingguide.page.index.nine.IndexNineView;
import com.brivenix.shoppingguide.page.index.nine.NineGoodsFragment;
import com.brivenix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 九块九 Presenter：从接口加载分类，导航、标签栏与各分类商品页互相跟随
 */
public class IndexNinePresenter {

    private final IndexNineView view;

    /**
     * Empty until the first successful load; loadByUrl uses that emptiness to decide whether a
     * link must wait.
     */
    private List<DataBean> categories = new ArrayList<>();

    private String jumpUrl;//分类加载前收到的推送链接

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002 首次加载（显示加载中），70001 下拉刷新
     */
    public void loadByType(int type) {
        // Any type other than 70001 shows the full loading layout; a pull-to-refresh keeps only
        // the swipe spinner, which showCategories and showError both stop.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides any earlier error so that a retry does not leave it over the content.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Status 0 is success; any other status and any request error end in showError. Each call
        // appends to subscriptions, which only cancel empties.
        subscriptions.add(ApiClient.request(view.getHostActivity(), "nine/class", new HashMap<String, Object>(), ResponseCategoryPro.class)
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() == 0) {
                            showCategories(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError();
                    }
                }));
    }

    /**
     * 切换到推送链接参数 nine（分类 id 或名称）所指的分类
     */
    public void loadByUrl(String url) {
        // Before categories load, the link is stored for showCategories to replay; once they exist
        // it is cleared, so a later refresh does not jump again.
        jumpUrl = categories.isEmpty() ? url : null;
        // Yields null when the link has no nine parameter, and then no category matches.
        String nine = Uri.parse(url).getQueryParameter("nine");
        for (int i = 0; i < categories.size(); i++) {
            // Matches by id or by name; the loop does not stop at a match, so with several matches
            // the last one is shown.
            if (categories.get(i).getCid().equals(nine) || categories.get(i).getName().equals(nine)) {
                view.getContentViewPager().setCurrentItem(i);
            }
        }
    }

    public void refresh() {
        loadByType(70001);
    }

    /**
     * 页面视图销毁：取消进行中的请求，结果不再落到已解绑的视图上
     */
    public void cancel() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /**
     * Runs on every successful load, first or refresh: it stores the list, stops both loading
     * indicators, rebuilds the pages and rebinds both indicators.
     */
    private void showCategories(final List<DataBean> list) {
        categories = list;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        ViewPager pager = view.getContentViewPager();
        // Read before the adapter is replaced, because setting a new adapter can reset the pager
        // to its first page.
        int current = pager.getCurrentItem();
        FragmentPagerAdapter old = (FragmentPagerAdapter) pager.getAdapter();
        pager.setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for positions that have no fragment in
                // the child manager yet, so an existing page at a position is reused.
                return NineGoodsFragment.newInstance(list.get(position).getCid());
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        if (old != null) {
            old.clearPages();
        }
        // Keeps the user on the same index without animation; if the new list is shorter the pager
        // clamps, e.g. index 5 with 3 categories lands on page 2.
        pager.setCurrentItem(current, false);
        // Titles follow list order, so indicator item i and pager page i name the same category.
        List<String> titles = new ArrayList<>();
        for (DataBean category : list) {
            titles.add(category.getName());
        }
        ((RecyclerIndicatorView) view.getNavigationRecycler()).setViewPager(pager, titles);
        view.getTabLayout().setViewPager(pager, titles);
        // Replays a link that arrived while categories were empty; the call clears jumpUrl once
        // the list is non-empty, while an empty list keeps it.
        if (jumpUrl != null) {
            loadByUrl(jumpUrl);
        }
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Retry runs a first load (70002), so the loading layout shows again; the listener is
        // replaced on each error.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadByType(70002);
            }
        });
    }
}
