/*
 * Shows one category's goods on the home page as a two-column grid with pull-to-refresh, and acts
 * as the view that a CategoryPresenter drives. newInstance packs the name, id and index into the
 * arguments. initEvents reads them, sets up the grid and the refresh listener, marks the fragment
 * prepared and calls lazyLoad. lazyLoad runs only while the fragment is both visible and prepared,
 * and does a first load or a refresh depending on whether the list has an adapter yet. Several
 * getters return views held statically by IndexHomeFragment, and onDestroyView cancels the
 * presenter before clearing the bound views.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.brivenix.shoppingguide.page.index.home.presenter.CategoryPresenterApi;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivenix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivenix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;
import com.brivenix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * 首页-顶部分类商品列表
 */

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexListView {

    @Bind(R.id.ys)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.yp)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.us)
    GoodsListOrderByView orderView;

    @Bind(R.id.f7)
    ImageView imageErrorReminder;

    @Bind(R.id.a0r)
    TextView tvErrorReminder;

    @Bind(R.id.aj)
    Button btnErrorReload;

    @Bind(R.id.ne)
    LinearLayout linearErrorReload;

    @Bind(R.id.ph)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad, onRefresh and
     * onDestroyView all call it, so initPresenter has to have run before any of them.
     */
    private CategoryPresenterApi presenter;

    IndexHomeFragment indexFragment = new IndexHomeFragment();

    /**
     * Set in initEvents. lazyLoad's refresh branch reads the last visible position from it, and
     * getLayoutManager hands it to the presenter.
     */
    private GridLayoutManager layoutManager;//表格布局管理器

    /**
     * Starts empty, and onVisible treats an empty id as not yet read from the arguments.
     */
    private String categoryId = "";//类目Id

    private String categoryName = "";//类目name

    private int pageIndex = 1;//当前页面索引


    /**
     * The int category id is turned into a string with + "", so 12 is stored as "12" and
     * getCategoryId later returns that text. A null pageName is stored as the text "null".
     */
    public static HomeCategoryFragment newInstance(String pageName, int categoryId, int pageIndex) {

        Bundle args = new Bundle();

        args.putString("page_name", pageName + "");

        args.putString("page_id", categoryId + "");

        args.putInt("page_index", pageIndex);

        HomeCategoryFragment fragment = new HomeCategoryFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * fragment可见
     */
    @Override
    protected void onVisible() {

        super.onVisible();

        // Arguments are read here only while categoryId is still empty, which covers the fragment
        // becoming visible before initEvents has filled it.
        if (TextUtils.isEmpty(categoryId)) {

            categoryName = getArguments().getString("page_name");

            categoryId = getArguments().getString("page_id");

            pageIndex = getArguments().getInt("page_index", 1);
        }

        // Tracking is reported every time the fragment becomes visible, not only on the first
        // load.
        PageTracker.trackPageName(getActivity(),categoryName);

        PageTracker.trackPageInfo(getActivity(),pageIndex + "", "", categoryName, categoryId);
    }

    /**
     * fragment不可见
     */
    @Override
    protected void onInvisible() {

        super.onInvisible();

        if (isActive) {
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // isVisible and isPrepared come from BaseFragment. In this class isPrepared is set only by
        // initEvents, so any call before the view is set up returns without loading.
        if (!isVisible || !isPrepared) {
            //不可见或视图未准备好时不加载
            return;
        } else {
            // A list without an adapter is treated as never loaded. The presenter is initialised
            // and the first goods list is requested with code 70002, which differs from the 70001
            // that onRefresh passes.
            if (recyclerGoodsList.getAdapter() == null) //判断如果是空适配器，则首次加载数据
            {
                presenter.initPage();

                presenter.initData();

                presenter.loadGoodsList(70002);
            } else {//否则刷新页面
                // On later visits the presenter gets the last visible grid position instead of
                // reloading, for example 7 when items 0 to 7 are on screen.
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                presenter.refreshPage(lastPosition);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * This getter, and the others that call IndexHomeFragment statics, return views owned by the
     * home page and shared with HomePickFragment, not views from this fragment's own layout.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return IndexHomeFragment.getLinearTopLeft();
    }

    @Override
    public RelativeLayout getTopLayout() {
        return IndexHomeFragment.getRelativeFloat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding the view returned by BaseFragment is what fills the @Bind fields. initEvents and
        // lazyLoad dereference those fields, so they must run after this.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public TextView getCountView() {
        return IndexHomeFragment.getTvTopSubLabel();
    }

    @Override
    public LinearLayout getTabLayout() {
        return IndexHomeFragment.getLinearTabWrapper();
    }

    @Override
    public TextView getTitleView() {
        return IndexHomeFragment.getTvTopLabel();
    }

    @Override
    public LinearLayout getBannerLayout() {
        return IndexHomeFragment.getLinearTopRight();
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getEmptyView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void initEvents() //Fragment不能使用--    Intent intent = getIntent();

    {
        // Arguments replace categoryId and categoryName only when they are non-empty, so an empty
        // argument keeps the value already held, which by default is the empty string.
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            categoryId = pageId;
        }
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            categoryName = pageName;
        }

        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);

        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);//recycler设置固定尺寸

        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);//实例化GridLayoutManager

        recyclerGoodsList.setLayoutManager(layoutManager);//设置表格布局管理器

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));//添加Item间距分割线

        mSwipeToLoadLayout.setOnRefreshListener(this);//添加SwipeToLoadLayout的刷新监听器

        // isPrepared must be true before lazyLoad is called, or its guard returns at once.
        // layoutManager is assigned above for the same reason, because lazyLoad's refresh branch
        // reads it.
        isPrepared = true;//准备就绪

        lazyLoad();//懒加载
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.be, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh asks the presenter for the goods list with code 70001 directly,
        // without going through lazyLoad.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is cancelled first, and then ButterKnife nulls the view fields.
        presenter.cancel();

        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
