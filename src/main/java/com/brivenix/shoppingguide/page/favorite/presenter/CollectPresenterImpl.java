/*
 * Drives the favorites screen. init attaches the adapter and click handlers once, and loadData
 * fetches the logged-in user's list through ApiClient. In manage mode the user ticks goods (all,
 * only invalid ones, or one by one) and deletes them. The selection lives in the adapter's id set;
 * a successful delete reloads the list, and every reload clears the selection. Each request
 * subscription is kept in one list so cancel can stop them all. Responses arrive on the main
 * thread, so the handlers touch views directly.
 */
package com.brivenix.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brivenix.shoppingguide.model.NormGoodsBean;
import com.brivenix.shoppingguide.model.ResponseGoodsList;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.net.RequestParamsUtil;
import com.brivenix.shoppingguide.page.favorite.CollectView;
import com.brivenix.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的收藏：登录用户的收藏列表，管理（全选、选失效、删除）
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    /**
     * One adapter lives for the presenter's whole lifetime; its data and checked set are the
     * selection state the handlers share.
     */
    private final CollectGoodsAdapter adapter = new CollectGoodsAdapter();

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getGoodsRecycler().setLayoutManager(
                new LinearLayoutManager(view.getActivityContext(), LinearLayoutManager.VERTICAL, false));
        view.getGoodsRecycler().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click on manage switches between edit mode and normal mode.
                setEditing(!adapter.editing);
            }
        });
        view.getCheckboxAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. Ticking selects every loaded item, and unticking clears
                // them all.
                check(adapter.getData(), view.getCheckboxAll().isChecked());
            }
        });
        view.getCheckboxInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds or removes only goods whose invalid is 1, leaving other selections as they
                // are.
                check(invalidGoods(), view.getCheckboxInvalid().isChecked());
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checked ids are sent as one comma-joined value, in the HashSet's unspecified
                // order. On success the list reloads in refresh mode 70001, which also clears the
                // selection.
                subscriptions.add(request("collect/delete", String.join(",", adapter.checked)).subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        loadData(70001);
                    }
                }, showError));
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying uses first-load mode 70002, so the loading overlay shows again.
                loadData(70002);
            }
        });
    }

    /**
     * 加载收藏：70002 首次加载（显示加载中），70001 刷新；未登录时显示未登录布局
     */
    @Override
    public void loadData(int type) {
        // Without a login no request is sent, and the loading and error layouts are left
        // unchanged.
        if (!LoginChecker.isLogin(view.getActivityContext())) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        if (type == 70002) {
            view.getLoadingMessageText().setText(R.string.collect_loading);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Requests the collect/list route with no ids parameter. Each call adds another
        // subscription to the list.
        subscriptions.add(request("collect/list", null).subscribe(new Action1<ResponseGoodsList>() {
            @Override
            public void call(ResponseGoodsList response) {
                List<NormGoodsBean> list = response.getData();
                // Every success hides the overlay and the error layout and stops the swipe
                // spinner, whichever mode started the load.
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                // The selection is cleared and both header boxes unticked, because old ids may be
                // missing from the new list.
                adapter.checked.clear();
                view.getCheckboxAll().setChecked(false);
                view.getCheckboxInvalid().setChecked(false);
                adapter.setData(list);
                view.getCollectAllNumText().setText(String.valueOf(list.size()));
                // This must follow setData, since invalidGoods reads the adapter's data.
                view.getInvalidNumText().setText(String.valueOf(invalidGoods().size()));
            }
        }, showError));
    }

    @Override
    public void cancel() {
        // Unsubscribing stops delivery to the callbacks, so no view is touched after the page view
        // is destroyed.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    private Observable<ResponseGoodsList> request(String route, String ids) {
        // A fresh map is built each call, because ApiClient.request adds the route to it.
        Map<String, Object> params = new HashMap<>();
        if (ids != null) {
            // Encoded here because the query builder does not encode values; for example, ids
            // "a,b" is sent as a%2Cb.
            params.put("ids", RequestParamsUtil.encodeValue(ids));
        }
        return ApiClient.request(view.getActivityContext(), route, params, ResponseGoodsList.class);
    }

    /**
     * Shared error handler for both the list and delete requests. It logs the error, hides the
     * loading overlay, stops the swipe refresh and shows the retry layout.
     */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable error) {
            LogUtil.error("CollectPresenter-error-->" + error);
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    };

    // 管理：切换编辑状态，编辑时显示全选、选失效和删除
    private void setEditing(boolean editing) {
        adapter.editing = editing;
        int visibility = editing ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(editing ? R.string.collect_done : R.string.manage);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // The editing flag is set first, so rebinding the rows shows or hides their checkboxes.
        adapter.notifyDataSetChanged();
    }

    // 勾选或取消勾选这些商品
    private void check(List<NormGoodsBean> goods, boolean checked) {
        // Works from the list passed in, so for all goods it touches every loaded id.
        // notifyDataSetChanged then redraws the rows from the set.
        for (NormGoodsBean bean : goods) {
            if (checked) {
                adapter.checked.add(bean.getId());
            } else {
                adapter.checked.remove(bean.getId());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private List<NormGoodsBean> invalidGoods() {
        List<NormGoodsBean> invalid = new ArrayList<>();
        for (NormGoodsBean bean : adapter.getData()) {
            // Only the value 1 counts as invalid.
            if (bean.getInvalid() == 1) {
                invalid.add(bean);
            }
        }
        return invalid;
    }
}
