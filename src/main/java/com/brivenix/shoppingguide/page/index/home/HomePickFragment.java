/*
 * Shows the home page's picked goods as a two-column grid with pull-to-refresh, and serves as the
 * view that a PickPresenter drives. initEvents copies the name, id and index from the arguments,
 * configures the grid, marks the fragment prepared and calls lazyLoad. lazyLoad loads data through
 * the presenter the first time, or refreshes from the last visible position once the list has an
 * adapter. onNewIntent stores a pushed link in PickPresenter's static jumpUrl and asks the
 * presenter to handle it. onRefresh clears that link, resets IndexHomeFragment state and reloads
 * both the presenter and the host IndexActivity.
 */
package com.brivenix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.brivenix.shoppingguide.aapush.bean.IntentDataBean;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.index.home.presenter.PickPresenter;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;
import com.brivenix.shoppingguide.util.recycler.HomeSpaceItemDecoration;

/**
 * 首页-精选
 */
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerView {

    /**
     * Built in initPresenter with this fragment as its view, and used by lazyLoad, onNewIntent,
     * onRefresh and onDestroyView.
     */
    private PickPresenter presenter;

    @Bind(R.id.ys)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.yp)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.f7)
    ImageView imageErrorReminder;

    @Bind(R.id.a0r)
    TextView tvErrorReminder;

    @Bind(R.id.aj)
    Button btnErrorReload;

    @Bind(R.id.ne)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager;//表格布局管理器

    private int pageIndex;

    private String pageName;

    private String pageId;

    /**
     * Becomes true on each lazyLoad pass that gets past the guard, and is printed in the lifecycle
     * logs together with isShowTop.
     */
    private boolean isOtherBuyTimerStart = false;

    /**
     * True after onVisible with an attached activity or after lazyLoad, and false after
     * onInvisible.
     */
    private boolean isShowTop = false;

    private boolean dataLoaded = false;

    /**
     * Unlike in HomeCategoryFragment, the id arrives as a string and is stored unchanged. The
     * index is read back with a default of 1 when the argument is absent.
     */
    public static HomePickFragment newInstance(String pageName, String pageId, int pageIndex) {

        Bundle args = new Bundle();

        args.putString("page_name", pageName);

        args.putString("page_id", pageId);

        args.putInt("page_index", pageIndex);

        HomePickFragment fragment = new HomePickFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * fragment可见
     */
    @Override
    protected void onVisible() {

        super.onVisible();

        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);


        // Nothing is set or tracked while no activity is attached.
        if (activity != null) {

            isShowTop = true;

            // Arguments are read here only while pageId is still null. If the page_id argument
            // itself is null, pageId stays null and the arguments are read again on the next
            // visit.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");

                pageId = getArguments().getString("page_id");

                pageIndex = getArguments().getInt("page_index", 1);
            }

            PageTracker.trackPageName(getActivity(),pageName);

            PageTracker.trackPageInfo(getActivity(),pageIndex + "", "", pageName, pageId);
        }
    }

    /**
     * fragment不可见
     */
    @Override
    protected void onInvisible() {

        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

        super.onInvisible();

        isShowTop = false;

        if (isActive) {

            if (activity != null) {
            }

        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            //不可见或视图未准备好时不加载
            return;
        } else {

            // These flags are set on every pass that gets past the guard, for the first load and
            // for a refresh alike.
            isOtherBuyTimerStart = true;

            dataLoaded = true;

            isShowTop = true;

            // A list with no adapter has never been filled, so the presenter loads the data from
            // scratch. Otherwise the presenter refreshes around the last visible grid position.
            if (recyclerNewsArrival.getAdapter() == null) //判断如果是空适配器，则首次加载数据
            {
                presenter.initData();//加载数据

            } else {//否则刷新页面
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                presenter.refreshPage(lastPosition);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isTopVisible() {
        // Reads a static flag of IndexHomeFragment, so every caller sees the same home-page value.
        return IndexHomeFragment.topVisible;
    }

    /**
     * These getters hand the presenter views held statically by IndexHomeFragment, the same ones
     * HomeCategoryFragment returns, not views from this fragment's layout.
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
    public LinearLayout getBannerLayout() {
        return IndexHomeFragment.getLinearTopRight();

    }

    @Override
    public TextView getTitleView() {
        return IndexHomeFragment.getTvTopLabel();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onNewIntent(Intent intent) {

        LogUtil.debug("HomePickFragment----->" + intent);

        //得到新页面中的携带的相应值

        LogUtil.debug("HomePickFragment---onNewIntent--push--intent-->" + intent);

        // Both the from-type extra and the serialized bean must be present. Otherwise the intent
        // is only logged and nothing else happens.
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");

        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        LogUtil.debug("HomePickFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType != null) {
            if (intentBean != null) {

                int jumpType = intentBean.getType();
                String jumpValue = intentBean.getUrl();
                LogUtil.debug("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);

                LogUtil.debug("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);

                // The link is kept in a static field of PickPresenter, shared by all its
                // instances, before this presenter is asked to handle it.
                PickPresenter.jumpUrl = jumpValue;

                presenter.handleJumpUrl(jumpValue);
            }
        }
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
    public View getEmptyView() {
        return IndexHomeFragment.getViewCutLine();

    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initEvents()

    {

        // Unlike onVisible, this method copies the arguments unconditionally and overwrites
        // whatever onVisible stored.
        pageName = getArguments().getString("page_name");

        pageId = getArguments().getString("page_id");

        pageIndex = getArguments().getInt("page_index", 1);

        recyclerNewsArrival.setHasFixedSize(true);//recycler设置固定尺寸

        layoutManager = new GridLayoutManager(getActivity(), 2);//实例化GridLayoutManager

        recyclerNewsArrival.setLayoutManager(layoutManager);//设置表格布局管理器

        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));//添加Item间距分割线

        // isPrepared must be true before lazyLoad is called, or its guard returns. The refresh
        // listener is attached only after this first load call.
        isPrepared = true;//准备就绪

        lazyLoad();//懒加载

        mSwipeToLoadLayout.setOnRefreshListener(this);//添加SwipeToLoadLayout的刷新监听器
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.bf, container, false);
    }

    @Override
    public void onRefresh() {

        // The home page's shared state is reset and the static link from onNewIntent is cleared
        // before anything reloads.
        IndexHomeFragment.resetState();

        /**
         * 重置首页跳转链接
         */
        PickPresenter.jumpUrl = "";

        presenter.initData();//初始化数据
        // The host is cast to IndexActivity, so this fragment must sit in an IndexActivity and be
        // attached when a refresh fires. The activity refreshes after the presenter's initData.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshState();
        indexActivity.refreshData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is cancelled before the bound views are nulled.
        presenter.cancel();

        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume only log the two flags and leave them unchanged.
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
