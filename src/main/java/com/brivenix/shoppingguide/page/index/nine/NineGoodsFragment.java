/*
 * Shows one Nine goods category as a two-column grid and loads it lazily. createView builds the
 * list in code, initEvents marks the view as prepared, and lazyLoad requests goods only when the
 * fragment is visible, prepared and still empty. The category id travels in the fragment arguments
 * under "nine". Once goods have arrived, the empty check blocks further requests.
 */
package com.brivenix.shoppingguide.page.index.nine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivenix.shoppingguide.model.ResponseGoodsList;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.net.RequestParamsUtil;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivenix.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 九块九-分类商品列表，可见时加载
 */
public class NineGoodsFragment extends BaseFragment {

    /**
     * A field of the fragment, so a re-created view reattaches the filled list without a new
     * request.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public static NineGoodsFragment newInstance(String nineId) {
        // lazyLoad reads the id back from these arguments, so instances must come from this
        // factory.
        Bundle args = new Bundle();
        args.putString("nine", nineId);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RecyclerView recyclerGoods = new RecyclerView(inflater.getContext());
        recyclerGoods.setNestedScrollingEnabled(true);//滑动收起 AppBar
        recyclerGoods.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerGoods.setAdapter(adapter);
        rootView = recyclerGoods;
    }

    @Override
    protected void initEvents() {
        // Set before lazyLoad so the prepared check passes if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Skips when the fragment is hidden, before its view exists, or once goods are shown. An
        // empty response leaves the list empty, so the next call requests again.
        if (!isVisible || !isPrepared || !adapter.getData().isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nine", RequestParamsUtil.encodeValue(getArguments().getString("nine")));
        ApiClient.request(activity, "goods/list", params, ResponseGoodsList.class)
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // Replaces the whole list; there is no paging here.
                        adapter.setData(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the list stays empty, so a later lazyLoad
                        // tries again.
                        LogUtil.error("NineGoodsFragment--" + throwable);
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
