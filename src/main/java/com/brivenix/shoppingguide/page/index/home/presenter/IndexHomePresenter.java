/*
 * Builds the home screen's tab pager from the category request: the pick page first, then one page
 * per returned category, with titles kept in a parallel list for the tab layout and the expanded
 * grid. If that request fails, a reload button retries the categories and, if the hot-search words
 * never arrived, those as well. The hot-search request stores the words in a static list and picks
 * the default search word that appears in the search box and that toSearch passes on. Both
 * requests are kept so cancel can unsubscribe them when the home view is destroyed.
 */
package com.brivenix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.net.RequestParamsUtil;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brivenix.shoppingguide.page.index.home.HomeCategoryFragment;
import com.brivenix.shoppingguide.page.index.home.HomePickFragment;
import com.brivenix.shoppingguide.page.index.home.IndexHomeView;
import com.brivenix.shoppingguide.page.index.home.bean.ResponseHotSearch;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivenix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivenix.shoppingguide.util.intent.IntentUtil;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页 Presenter
 * 1.从接口取分类 Tab，组装 ViewPager（精选在前，其后每个分类一页）与 TabLayout
 * 2.热门搜索词、搜索跳转、展开浮层的页面标题
 */
public class IndexHomePresenter {

    /**
     * Public and static, so it outlives the presenter. Each successful hot-search response
     * replaces it as a whole.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;

    /**
     * Pages in pager order; once categories have loaded, index 0 holds the pick page.
     */
    private final List<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * Same order and size as tabFragments, so title i labels page i.
     */
    private final List<String> titles = new ArrayList<>();

    /**
     * Null until the first successful category load, and replaced on every later one.
     */
    private FragmentPagerAdapter adapter;

    // 默认搜索词（assign 为 1）
    private Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();

    // 热门搜索词是否已加载（未加载时重新加载一起再取）
    private boolean hotSearchLoaded;

    // 首页视图发出的分类与热门搜索词请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * 取分类后重建 ViewPager；取不到时显示重新加载
     */
    public void initViewPager() {
        final LinearLayout linearErrorReload = view.getLinearErrorReload();
        Map<String, Object> params = new HashMap<>();
        params.put("type", RequestParamsUtil.encodeValue("0"));
        subscriptions.add(ApiClient.request(view.getActivity(), "home/agg-class", params, ResponseCategoryPro.class).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro response) {
                linearErrorReload.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.clearPages();
                }
                // 精选页保留同一实例，其未完成的加载仍落在它的视图上
                BaseFragment pick = tabFragments.isEmpty()
                        ? HomePickFragment.newInstance(view.getActivity().getString(R.string.pick), "0", 0)
                        : tabFragments.get(0);
                // Cleared only after the pick page has been taken out, so a reload keeps the same
                // instance.
                tabFragments.clear();
                titles.clear();
                tabFragments.add(pick);
                // The pick title is read from the fragment's own arguments, so it matches the name
                // the page was created with.
                titles.add(pick.getArguments().getString("page_name"));
                for (ResponseCategoryPro.DataBean category : response.getData()) {
                    // The last argument is the page index: tabFragments.size() before adding, so
                    // the first category gets 1 and the second gets 2. parseInt throws
                    // NumberFormatException on a non-numeric cid.
                    tabFragments.add(HomeCategoryFragment.newInstance(category.getName(),
                            Integer.parseInt(category.getCid()), tabFragments.size()));
                    titles.add(category.getName());
                }
                // A new adapter each time, built on the same child fragment manager.
                adapter = new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return tabFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return tabFragments.size();
                    }
                };
                view.getViewPager().setAdapter(adapter);
                // The tabs are rebound after the adapter is set so they show the new titles.
                initTabLayout();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                linearErrorReload.setVisibility(View.VISIBLE);
                // Set again on each failure; a tap retries the categories and, only when needed,
                // the hot-search words.
                linearErrorReload.findViewById(R.id.aj).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initViewPager();
                        // hotSearchLoaded is set only when the hot-search request succeeds, so
                        // after an earlier failure the retry fetches the words too.
                        if (!hotSearchLoaded) {
                            initHomeMenu();
                        }
                    }
                });
            }
        }));
    }

    public void initTabLayout() {
        CustomTabLayout tabLayout = view.getTabLayout();
        tabLayout.setViewPager(view.getViewPager(), titles);
        // With no titles there is no tab 0 to hide.
        if (!titles.isEmpty()) {
            // 精选由左侧固定标签代替
            tabLayout.getTab(0).setVisibility(View.GONE);
        }
    }

    /**
     * 热门搜索词：搜索框显示默认搜索词
     */
    public void initHomeMenu() {
        subscriptions.add(ApiClient.request(view.getActivity(), "home/hot-search", new HashMap<String, Object>(), ResponseHotSearch.class)
                .subscribe(new Action1<ResponseHotSearch>() {
                    @Override
                    public void call(ResponseHotSearch response) {
                        hotSearchList = response.getData();
                        hotSearchLoaded = true;
                        // Scans every word. If several have assign 1 the last one wins; if none
                        // does, the previous default stays.
                        for (Goods_Search_Hot_New word : hotSearchList) {
                            if (word.getAssign() == 1) {
                                hotSearch = word;
                            }
                        }
                        view.getTvTitleSearchDesc().setText(hotSearch.getName());
                    }
                }, new Action1<Throwable>() {
                    // Failures are ignored; hotSearchLoaded stays false, so the category reload
                    // button fetches the words again.
                    @Override
                    public void call(Throwable error) {
                    }
                }));
    }

    /**
     * 首页视图销毁：取消进行中的请求，结果不再落到已解绑的视图上
     */
    public void cancel() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    public void initDeployGrid() {
        // One row per tab title, including the pick title at index 0.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        // Passes the current default word, which stays an empty bean until a hot-search response
        // sets one.
        IntentUtil.startSearchActivity((FragmentActivity) view.getActivity(), "intent_search_from_normal_start", hotSearch);
    }

    public void openUrl(String url) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getTabFragment(int position) {
        // Throws IndexOutOfBoundsException for any position beyond the loaded pages, including
        // every position before the categories have loaded.
        return tabFragments.get(position);
    }
}
