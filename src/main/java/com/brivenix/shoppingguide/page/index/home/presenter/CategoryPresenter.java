/*
 * Drives one category's paged goods list on the home page. A first load or a reload fetches page
 * 1, reaching the last item fetches the next page, and the result either replaces or extends the
 * adapter. A loading flag, set when a request starts and cleared in finish, stops a second
 * next-page request while one is running. After every response and scroll, showTop redraws the
 * overlay with the category name and either the total count or an empty message. initPage must run
 * before any load so the adapter and listeners are attached.
 */
package com.brivenix.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivenix.shoppingguide.model.ResponseGoodsList;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.index.home.IndexListView;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.brivenix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页-分类商品列表 Presenter
 * 加载类型：70001 下拉刷新，70002 首次加载（显示加载中），70003 下一页
 */
public class CategoryPresenter implements CategoryPresenterApi {

    private final IndexListView view;

    /**
     * A single adapter for the presenter's lifetime, so refreshPage finds the list where it was
     * left.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    // 已加载到的页码（0：尚未加载）与商品总数
    private int page;

    /**
     * Total number of goods the server reports. Next pages are requested only while fewer items
     * than this are shown.
     */
    private int total;

    /**
     * True from the start of a request until finish; it guards only the scroll-triggered next-page
     * load.
     */
    private boolean loading;

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public CategoryPresenter(IndexListView view) {
        this.view = view;
    }

    /**
     * 页面再次显示：列表停在原处，顶部浮层换成本页内容
     */
    @Override
    public void refreshPage(int position) {
        showTop();
    }

    @Override
    public void initPage() {
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 布局过程中也会回调，浮层待布局结束后再显示
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showTop();
                    }
                });
                // 滑到底部加载下一页
                if (!loading && adapter.getItemCount() < total
                        && view.getLayoutManager().findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // Fires when the last item is visible: with 12 of 30 items loaded and item 11
                    // visible, page+1 is requested; at 30 of 30 it stops.
                    loadGoodsList(70003);
                }
            }
        });
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                // A new sort order starts again from page 1 and shows the loading layout.
                loadGoodsList(70002);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void initData() {
        showTop();
    }

    @Override
    public void loadGoodsList(int type) {
        loading = true;
        // Only 70002 shows the full-page loading layout; a refresh or a next page relies on its
        // own indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        params.put("sort", view.getOrderView().getOrder());
        // A next page asks for page+1 (page 2 after page 1); a refresh or a first load always asks
        // for page 1, six goods per request.
        params.put("page", type == 70003 ? page + 1 : 1);
        params.put("size", 6);
        subscriptions.add(ApiClient.request(view.getHostActivity(), "goods/list", params, ResponseGoodsList.class)
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        finish(false);
                        // The page number the server returns, not the one requested, decides
                        // whether to replace or append, and it becomes the base for the next
                        // request.
                        page = response.getPage();
                        total = response.getTotal();
                        // Page 1 replaces the list, so a refresh or a change of order never
                        // appends to stale goods.
                        if (page == 1) {
                            adapter.setData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        showTop();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // On failure page and total keep their old values, so the next scroll to
                        // the bottom retries the same page.
                        finish(true);
                    }
                }));
    }

    @Override
    public void cancel() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /**
     * Clears every indicator for any load type; failed only switches the error layout.
     */
    private void finish(boolean failed) {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /**
     * 顶部浮层：列表滑离顶部或没有商品时显示分类名与商品数
     */
    private void showTop() {
        Activity activity = view.getHostActivity();
        // page stays 0 until the first success, so the empty message is not shown before anything
        // has loaded.
        boolean empty = page > 0 && adapter.getItemCount() == 0;
        view.getTitleView().setText(view.getCategoryName());
        view.getCountView().setText(empty ? activity.getString(R.string.no_goods)
                : activity.getString(R.string.home_goods_count, total));
        view.getHeaderLayout().setVisibility(View.VISIBLE);
        view.getBannerLayout().setVisibility(View.VISIBLE);
        view.getEmptyView().setVisibility(empty ? View.VISIBLE : View.GONE);
        // The overlay shows when the list is empty or the first visible item is past position 0.
        view.getTopLayout().setVisibility(empty || view.getLayoutManager().findFirstVisibleItemPosition() > 0
                ? View.VISIBLE : View.GONE);
        // Tapping the tab layout jumps the list back to the top; the listener is replaced on every
        // call.
        view.getTabLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }
}
