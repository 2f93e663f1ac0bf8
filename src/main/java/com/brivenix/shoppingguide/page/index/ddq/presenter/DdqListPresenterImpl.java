/*
 * Fills one round's goods list. initData attaches a new adapter and makes the reload button repeat
 * a first load (70004). loadData requests the round's goods, then either replaces the adapter data
 * or shows the error layout. A refresh (70001) leaves the loading layout hidden because the swipe
 * layout already shows progress. loaded clears both indicators before any data is applied, and
 * request subscriptions are kept so cancel can stop them.
 */
package com.brivenix.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.brivenix.shoppingguide.model.ResponseGoodsList;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.net.RequestParamsUtil;
import com.brivenix.shoppingguide.page.index.ddq.DdqListFragmentHost;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 一个场次的商品列表：首次加载（70004）与下拉刷新（70001）
 */
public class DdqListPresenterImpl implements DdqListPresenter {

    private final DdqListFragmentHost view;
    /**
     * Created in initData, so initData must run before the first successful response arrives.
     */
    private GoodsListAdapter adapter;

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public DdqListPresenterImpl(DdqListFragmentHost view) {
        this.view = view;
    }

    /*页面再次可见时列表停在原来的位置：页面视图由 ViewPager 保留，列表不动（滚到该位置会把部分可见的末项对齐而移动列表）*/
    @Override
    public void setVisiblePosition(int position) {
    }

    @Override
    public void initData() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70004);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only a pull-down refresh skips the full-page loading layout; every other type, including
        // 70004, shows it.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        // The round comes from the host's bean and is encoded before it is sent.
        params.put("round", RequestParamsUtil.encodeValue(view.getRoundBean().getRound()));
        subscriptions.add(ApiClient.request(view.getHostActivity(), "goods/list", params, ResponseGoodsList.class)
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // Indicators are reset first, so a success with an empty list still stops
                        // the spinner and then shows the empty layout.
                        loaded(response.getStatus() == 0);
                        if (response.getStatus() == 0) {
                            adapter.setData(response.getData());
                            // The empty layout changes only on success; after a failure it keeps
                            // its previous state.
                            view.getEmptyLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loaded(false);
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

    /*结束加载与刷新，失败时显示错误布局*/
    private void loaded(boolean ok) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // Stops the pull-down spinner for every load type, which has no effect when none is
        // running.
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
    }
}
