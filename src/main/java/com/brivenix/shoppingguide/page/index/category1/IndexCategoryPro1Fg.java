/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages list each category's entries. Once the fragment is both prepared and
 * visible, loadData refreshes the search hint from a shared hot-search list. While the pager has
 * no adapter, it also calls loadCategories, which requests the categories off the main thread and
 * turns the response into tab titles and per-tab item lists. Pull-to-refresh and the error panel's
 * reload button run the same request again. Tab and page listeners keep the two controls in step,
 * and onDestroyView cancels the request and releases the bound views.
 */
package com.brivenix.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.net.RequestParamsUtil;
import com.brivenix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.brivenix.shoppingguide.page.index.category.util.StringUtil;
import com.brivenix.shoppingguide.page.index.category1.adapter.CategoryLevel2PagerAdapter;
import com.brivenix.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.brivenix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.brivenix.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.brivenix.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.brivenix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.brivenix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.util.common.DensityUtil;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.intent.IntentUtil;
import com.brivenix.shoppingguide.util.page.PageStateUtil;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements
		View.OnClickListener, OnRefreshListener {

	/**
	 * Passed to the search screen when the search bar is tapped. refreshSearchHint replaces it
	 * with a matching hot-search entry, or with an empty instance when none matches.
	 */
	Goods_Search_Hot_New hotSearch;

	/**
	 * Assigned in inflateLayout and used for the fragment manager, resources and the tab adapter,
	 * so those uses must come after inflateLayout.
	 */
	FragmentActivity activity;

	XVerticalViewPager viewPager;

	VerticalTabLayout tabLayout;
	/**
	 * Replaced with a new, empty adapter on every loadCategories call; setLevel2Items fills it
	 * when the response arrives.
	 */
	CategoryLevel2PagerAdapter adapter;

	SwipeToLoadLayout swipeToLoadLayout;// 下拉刷新

	/**
	 * Holds the most recent request started by loadCategories.
	 */
	Subscription subscription;// 分类请求，视图销毁时取消

	@Bind(R.id.t_) LinearLayout linearSearchKeywordBac;

	@Bind(R.id.a5h) TextView tvSearch;// 搜索关键词

	@Bind(R.id.ph) LinearLayout linearLoading;// 加载数据布局

	@Bind(R.id.ms) LinearLayout linearCategoryBase;// 分类页面主要内容布局

	@Bind(R.id.f7) ImageView imageErrorReminder;// 异常提示

	@Bind(R.id.a0r) TextView tvErrorReminder;
	@Bind(R.id.aj) Button btnErrorReload;
	@Bind(R.id.ne) LinearLayout linearErrorReload;

	private void refreshSearchHint() {
		// Skips the work while the views are unbound, for example after onDestroyView has nulled
		// the fields.
		if (tvSearch != null) {
			List<Goods_Search_Hot_New> hotSearchList = IndexHomePresenter.hotSearchList;
			LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
			hotSearch = new Goods_Search_Hot_New();
			// Every entry is checked, so when several have assign 1 the last one wins: flags [0,
			// 1, 1] select the third entry.
			for (Goods_Search_Hot_New item : hotSearchList) {
				if (item.getAssign() == 1) {
					hotSearch = item;
				}
			}
		/*初始化-默认搜索关键词*/
			String name = hotSearch.getName();
			// A null or empty name clears the text, so a keyword from an earlier call does not
			// stay on screen.
			if (!TextUtils.isEmpty(name)) {
				tvSearch.setText(name);
			} else {
				tvSearch.setText("");
			}
		}
	}

	/**
	 * 绑定Tab与ViewPager
	 */
	private void bindTabListeners() {
		// Selecting a tab moves the pager, and selecting a page marks the tab, so whichever
		// control the user moves, the other follows.
		tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
			@Override public void onTabSelected(TabView tab, int position) {
				viewPager.setCurrentItem(position);
			}

			@Override public void onTabReselected(TabView tab, int position) {
			}
		});

		viewPager.setOnPageChangeListener(
				new XVerticalViewPager.OnPageChangeListener() {
					@Override public void onPageSelected(int position) {
						tabLayout.setTabSelected(position);
					}

					@Override
					public void onPageScrolled(int position, float positionOffset,
					                           int positionOffsetPixels) {
					}

					@Override public void onPageScrollStateChanged(int state) {
					}
				});
	}

	private void loadCategories() {
		// INVISIBLE hides the content but keeps its layout space until the response or an error
		// changes the state.
		linearLoading.setVisibility(View.VISIBLE);
		linearCategoryBase.setVisibility(View.INVISIBLE);
		final List<CategoryLevel2Base> listLevel2Base = new ArrayList<>();
		// Giving the pager an adapter right away means getAdapter is no longer null, so later
		// loadData calls refresh only the search hint and do not start another load.
		adapter = new CategoryLevel2PagerAdapter(activity.getSupportFragmentManager(), listLevel2Base);
		viewPager.setAdapter(adapter);
		viewPager.setPageMargin(DensityUtil.dp2px(80.0));
		viewPager.setPageMarginDrawable(
				new ColorDrawable(activity.getResources().getColor(R.color.ev)));

		// Hides the error panel that an earlier failure may have shown.
		linearErrorReload.setVisibility(View.GONE);

		// Each value goes through encodeValue, and buildParams then combines the map with the
		// activity into the final request parameters.
		Map<String, Object> params_request = new HashMap<>();
		params_request.put("", RequestParamsUtil.encodeValue("home/agg-class"));
		params_request.put("type",
				RequestParamsUtil.encodeValue("0"));

		// The request runs on an io thread, and results are delivered on the main thread because
		// both callbacks change views.
		subscription = ApiClient.create(ApiClient.HOST)
				.requestCategoryPro(RequestParamsUtil.buildParams(params_request, getActivity()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseCategoryPro>() {
					@Override
					public void call(ResponseCategoryPro responseCategory) {
						LogUtil.debug("IndexCategoryProFragment--call---->"
								+ responseCategory.getStatus());

						if (responseCategory != null) {
							List<ResponseCategoryPro.DataBean> listResultItems =
									responseCategory.getData();

							/*一级分类 Tabs*/
							List<CategoryLevel1> listLevel1 = new ArrayList<>();

							/*二级分类*/
							List<CategoryLevel2Base> listBase2 = new ArrayList<>();

	/*一级分类 主从分层数据*/
							for (int i = 0; i < listResultItems.size(); i++) {
								// Each top-level item i produces one tab and one page. The page
								// lists a title entry (type 4) if the name is non-empty, then a
								// banner entry (type 2) if a banner URL is present, then one type
								// 1 entry per sub-class. For example, a named item with no banner
								// and three sub-classes gives types [4, 1, 1, 1].
								ResponseCategoryPro.DataBean resultItem =
										listResultItems.get(i);

			/*添加一级分类 Tabs*/
								CategoryLevel1 categoryL1 = new CategoryLevel1();
								categoryL1.setC_id(resultItem.getCid());
								categoryL1.setTitle(resultItem.getName());
								// A tab and a page base are added for every item, even one with an
								// empty name, so tab i always matches page i.
								listLevel1.add(categoryL1);

								String categoryName = resultItem.getName();
								CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
								/*二级分类 主从分层数据*/
								List<CategoryLevel2> listCategoryLevel2 = new ArrayList<>();

			/*设置二级分类-导航名称-Item数据*/
								if (!StringUtil.isEmpty(categoryName)) {
									categoryLevel2Base.setC_id(resultItem.getCid());
									categoryLevel2Base.setC_name(categoryName);/*分类列表标题*/

				/*分类里标题Item*/
									CategoryLevel2 level2Category = new CategoryLevel2();
									// parentPosition records the tab index the entry belongs to.
									level2Category.setParentPosition(i);
									level2Category.setC_id(resultItem.getCid());
									level2Category.setItem_type(4);
									level2Category.setTitle(resultItem.getName());
									level2Category.setJump_type(resultItem.getJump_type());
									level2Category.setJump_value(resultItem.getJump_value());

									listCategoryLevel2.add(level2Category);
								}

		/*设置二级分类-主题推广Item数据*/
								String promotionImgUrl = resultItem.getBanner();
								if (!StringUtil.isEmpty(promotionImgUrl)) {
									CategoryLevel2 level2Promotion = new CategoryLevel2();
									level2Promotion.setParentPosition(i);
									level2Promotion.setC_id(resultItem.getCid());
									level2Promotion.setItem_type(2);
									level2Promotion.setTitle(resultItem.getName());
									level2Promotion.setPic(promotionImgUrl);
									level2Promotion.setJump_type(resultItem.getJump_type());
									level2Promotion.setJump_value(resultItem.getJump_value());

									listCategoryLevel2.add(level2Promotion);
								}

		/*设置二级分类-子分类-列表数据*/
								List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeanList =
										resultItem.getSub_class();
								// Sub-class entries take their own name, icon and jump data, but
								// carry the parent's cid.
								for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClassBeanList) {
									CategoryLevel2 level2SubCategory = new CategoryLevel2();
									level2SubCategory.setParentPosition(i);
									level2SubCategory.setC_id(resultItem.getCid());
									level2SubCategory.setItem_type(1);
									level2SubCategory.setTitle(subClassBean.getName());
									level2SubCategory.setPic(subClassBean.getIcon());

									level2SubCategory.setJump_type(subClassBean.getJump_type());
									level2SubCategory.setJump_value(subClassBean.getJump_value());

									listCategoryLevel2.add(level2SubCategory);
								}

								categoryLevel2Base.setCategoryLevel2(listCategoryLevel2);
								listBase2.add(categoryLevel2Base);
							}
			/*分类页面处理成功*/
							linearLoading.setVisibility(View.GONE);
							// Shows the content, fills the tabs and pages, and ends any
							// pull-to-refresh in progress.
							linearCategoryBase.setVisibility(View.VISIBLE);

							setTabs(listLevel1);
							setLevel2Items(listBase2);
							swipeToLoadLayout.setRefreshing(false);
						} else {
							showErrorReload();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// A failed request shows the reload panel and logs the error; the content
						// stays hidden.
						showErrorReload();

						LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
						LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->"
								+ throwable.toString());
						throwable.printStackTrace();
					}
				});
	}

	private void showErrorReload() {
		// This guard skips the work once the views are unbound. Otherwise the method replaces the
		// loading view with the reload panel, stops the refresh spinner and sets the reload button
		// to run the whole request again.
		if (linearErrorReload != null) {
			linearLoading.setVisibility(View.GONE);
			linearErrorReload.setVisibility(View.VISIBLE);
			swipeToLoadLayout.setRefreshing(false);
			btnErrorReload.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					loadCategories();
				}
			});
		}
	}

	@Override public void onPageRefresh() {

	}

	/**
	 * 设置侧边 Tab标签
	 */
	public void setTabs(List<CategoryLevel1> listItems) {
		/*tab Height*/
		tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
		// Tab height is fixed at 45dp, and each call builds a new adapter, so the previous tabs
		// are replaced rather than added to.
		CategoryTabAdapter tabAdapter = new CategoryTabAdapter(
				activity, listItems);
		tabLayout.setTabAdapter(tabAdapter);
	}

	/**
	 * 列表显示设置
	 */
	public void setLevel2Items(List<CategoryLevel2Base> listLevel2Base) {
		// When no adapter exists yet, the data is dropped.
		if (adapter != null) {
			adapter.setData(listLevel2Base);
		}
	}

	@Override protected void loadData() {
		// Both flags must be set: isPrepared is set in inflateLayout once the views exist, and
		// isFragmentVisible comes from the base fragment's visibility handling.
		if (!isFragmentVisible || !isPrepared) {
			return;
		}

		refreshSearchHint();
		try {
			// Only the first visible load, or a load after a lost adapter, starts the request. An
			// exception is logged and not rethrown.
			if (viewPager.getAdapter() == null) {
				loadCategories();
			}
		} catch (Exception e) {
			LogUtil.error("IndexFragments-error-->" + e.toString());
		}
	}

	@Override protected void onInvisible() {
		super.onInvisible();
		// Reports the page as paused to PageStateUtil whenever the fragment becomes invisible.
		PageStateUtil.onPause(getActivity(), "");
	}

	@Override protected void onVisible() {
		super.onVisible();
		if (isResumed) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onNewIntent(Intent intent) {

	}

	@Override protected void initViews() {
		linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				IntentUtil.startSearchActivity(activity,
						"intent_search_from_normal_start",
						hotSearch);
			}
		});
		bindTabListeners();
	}

	@Override
	protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
	                        Bundle savedInstanceState) {
		// The layout is inflated and bound first, so the @Bind fields exist before the other views
		// are looked up and before loadData runs.
		rootView = inflater.inflate(R.layout.bk, container, false);
		ButterKnife.bind(this, rootView);

		tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.yy);
		viewPager = (XVerticalViewPager) rootView.findViewById(R.id.a7r);
		swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.yp);
		swipeToLoadLayout.setOnRefreshListener(this);
		viewPager.setPageTransformer(false, new VerticalPageTransformer());
		viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

		// activity and isPrepared are set before calling loadData, so the guard there passes when
		// the fragment is already visible.
		activity = (FragmentActivity) getActivity();
		isPrepared = true;

		loadData();
	}

	/**
	 * Pull-to-refresh repeats the full load, which also resets the pager with a new empty adapter.
	 */
	@Override public void onRefresh() {
		loadCategories();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Cancelling the pending request keeps its callbacks from touching views after the fields
		// are nulled by ButterKnife.unbind.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		ButterKnife.unbind(this);
	}

	@Override public void onClick(View view) {

		switch (view.getId()) {

		}
	}

	@Override public void onPause() {
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
	}
}
