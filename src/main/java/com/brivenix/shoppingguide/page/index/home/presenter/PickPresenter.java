/*
 * Fills the home pick page in a chain: the modules request first, then the pick-goods request
 * inside its success. Only when both succeed are the modules, the saving and the goods applied
 * together and shown. The adapter puts every module in a full-width row ahead of the goods, and
 * the grid's span lookup follows the same split. A failure in either request ends the chain, shows
 * the error layout, and makes reload start again from the modules request. showTop redraws the
 * overlay with the first module's title and the saving.
 */
package com.brivenix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.index.home.IndexHomeFragment;
import com.brivenix.shoppingguide.page.index.home.IndexRecyclerView;
import com.brivenix.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.brivenix.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.brivenix.shoppingguide.page.index.home.bean.ResponseHomeModules;
import com.brivenix.shoppingguide.page.index.home.bean.ResponsePickGoods;
import com.brivenix.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页-精选 Presenter
 * 首页模块（各占一行）在前，其后是两列的精选商品；节省金额显示在顶部浮层
 */
public class PickPresenter {

    /**
     * Public static link; handleJumpUrl resets it to empty when it opens a link.
     */
    public static String jumpUrl = "";

    private final IndexRecyclerView view;

    /**
     * Module rows shown before the goods; empty until the first successful load.
     */
    private List<HomePageModulesListBean> modules = new ArrayList<>();

    /**
     * Saving amount from the pick-goods response, shown in the overlay's count text.
     */
    private long saving;

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    private final GoodsListAdapter adapter = new GoodsListAdapter() {
        @Override
        public int getItemCount() {
            // Modules come first: 3 modules and 10 goods give 13 rows.
            return modules.size() + super.getItemCount();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (position >= modules.size()) {
                // Shifts back to the goods index: with 3 modules, row 5 binds goods item 2.
                super.onBindViewHolder(holder, position - modules.size());
                return;
            }
            // Module rows reuse the goods item layout, putting the title and subtitle into its
            // title and price views.
            HomePageModulesInfoBean info = modules.get(position).getModule_info();
            ((TextView) holder.itemView.findViewById(R.id.goods_title)).setText(info.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.goods_price)).setText(info.getSubtitle());
        }
    };

    public PickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    /**
     * 页面再次显示：列表停在原处，顶部浮层换成本页内容
     */
    public void refreshPage(int position) {
        // Before the first successful load no adapter is attached, so there is nothing to redraw.
        if (view.getRecyclerView().getAdapter() != null) {
            showTop();
        }
    }

    public void initData() {
        request("home/modules", ResponseHomeModules.class, new Action1<ResponseHomeModules>() {
            @Override
            public void call(final ResponseHomeModules modulesResponse) {
                // Nested so that goods are requested only after modules succeed; modulesResponse
                // is final so it can be read in here.
                request("home/pick-goods", ResponsePickGoods.class, new Action1<ResponsePickGoods>() {
                    @Override
                    public void call(ResponsePickGoods goodsResponse) {
                        // Both results are applied in one step, so the span lookup and the adapter
                        // never see modules without their goods.
                        modules = modulesResponse.getData();
                        saving = goodsResponse.getData().getSaving();
                        adapter.setData(goodsResponse.getData().getList());
                        show();
                    }
                });
            }
        });
    }

    /**
     * Shared by both requests, so each one gets the same error handling.
     */
    private <T> void request(String route, Class<T> type, Action1<T> onNext) {
        subscriptions.add(ApiClient.request(view.getHostActivity(), route, new HashMap<String, Object>(), type)
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        view.getRefreshLayout().setRefreshing(false);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        // Reload restarts the whole chain from the modules request, even if only
                        // the goods request failed.
                        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    }
                }));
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

    private void show() {
        RecyclerView recycler = view.getRecyclerView();
        view.getRefreshLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(View.GONE);
        // The span lookup and the scroll listener are attached only once; later loads just redraw.
        if (recycler.getAdapter() != adapter) {
            view.getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Module rows take both columns; goods take one each.
                    return position < modules.size() ? 2 : 1;
                }
            });
            recycler.setAdapter(adapter);
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Static flag set to whether the first visible row is past row 0.
                    IndexHomeFragment.topVisible = view.getLayoutManager().findFirstVisibleItemPosition() > 0;
                    // 布局过程中也会回调，浮层待布局结束后再显示
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            showTop();
                        }
                    });
                }
            });
        }
        showTop();
    }

    /**
     * 顶部浮层：列表滑离顶部或没有商品时显示首个模块的标题与节省金额
     */
    private void showTop() {
        // Empty means no goods; modules alone still count as empty.
        boolean empty = adapter.getData().isEmpty();
        // With no modules a new info bean is used, so the title and header take its default
        // values.
        HomePageModulesInfoBean info = modules.isEmpty() ? new HomePageModulesInfoBean() : modules.get(0).getModule_info();
        view.getTitleView().setText(info.getTitle());
        // The header shows only when the first module's title_visible is 1.
        view.getHeaderLayout().setVisibility(info.getTitle_visible() == 1 ? View.VISIBLE : View.GONE);
        view.getCountView().setText(empty ? view.getHostActivity().getString(R.string.no_goods)
                : view.getHostActivity().getString(R.string.home_saving, saving));
        view.getBannerLayout().setVisibility(View.VISIBLE);
        view.getEmptyView().setVisibility(empty ? View.VISIBLE : View.GONE);
        // The overlay shows when there are no goods or when the view reports the top as visible.
        view.getTopLayout().setVisibility(empty || view.isTopVisible() ? View.VISIBLE : View.GONE);
        view.getTabLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
            }
        });
    }

    /**
     * 推送到精选页的链接：打开一次后清空
     */
    public void handleJumpUrl(String url) {
        // TextUtils.isEmpty treats null and "" alike, so both do nothing.
        if (!TextUtils.isEmpty(url)) {
            // Cleared before the activity starts, so the link is handled only once.
            jumpUrl = "";
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
