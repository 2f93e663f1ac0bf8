package com.brivenix.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.q;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro.DataBean;
import com.brivenix.shoppingguide.page.index.nine.IndexNineView;
import com.brivenix.shoppingguide.page.index.nine.NineGoodsFragment;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 九块九 Presenter：从接口加载分类，导航、标签栏与各分类商品页互相跟随
 */
public class IndexNinePresenter {

    private final IndexNineView view;

    private List<DataBean> categories = new ArrayList<>();

    private String jumpUrl;//分类加载前收到的推送链接

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * 70002 首次加载（显示加载中），70001 下拉刷新
     */
    public void loadByType(int type) {
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.request(view.getHostActivity(), "nine/class", new HashMap<>(), ResponseCategoryPro.class)
                .a(response -> {
                    if (response.getStatus() == 0) {
                        showCategories(response.getData());
                    } else {
                        showError();
                    }
                }, throwable -> showError());
    }

    /**
     * 切换到推送链接参数 nine（分类 id 或名称）所指的分类
     */
    public void loadByUrl(String url) {
        jumpUrl = categories.isEmpty() ? url : null;
        String nine = Uri.parse(url).getQueryParameter("nine");
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCid().equals(nine) || categories.get(i).getName().equals(nine)) {
                view.getContentViewPager().setCurrentItem(i);
            }
        }
    }

    public void refresh() {
        loadByType(70001);
    }

    private void showCategories(List<DataBean> list) {
        categories = list;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        ViewPager pager = view.getContentViewPager();
        int current = pager.getCurrentItem();
        FragmentPagerAdapter old = (FragmentPagerAdapter) pager.getAdapter();
        pager.setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public q getItem(int position) {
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
        RecyclerView navigation = view.getNavigationRecycler();
        if (navigation.getAdapter() == null) {
            navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
            navigation.setAdapter(new NavigationAdapter());
            pager.setOnPageChangeListener(new com.android.internal.widget.ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    navigation.getAdapter().notifyDataSetChanged();
                }
            });
        }
        navigation.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(current, false);
        List<String> titles = new ArrayList<>();
        for (DataBean category : list) {
            titles.add(category.getName());
        }
        view.getTabLayout().setViewPager(pager, titles);
        if (jumpUrl != null) {
            loadByUrl(jumpUrl);
        }
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(v -> loadByType(70002));
    }

    /**
     * 分类导航：点击切换商品页，当前页的分类高亮
     */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 24, 0, 24);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(categories.get(position).getName());
            boolean selected = position == view.getContentViewPager().getCurrentItem();
            text.setTextColor(text.getResources().getColor(selected ? R.color.bm : R.color.aj));
            text.setOnClickListener(v -> view.getContentViewPager().setCurrentItem(position));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
