/*
 * Shows one page of the paged list for a single round. newInstance stores the round and page index
 * in the arguments, and createView reads them back. initEvents configures the list, marks the page
 * prepared and calls lazyLoad; lazyLoad starts the presenter's first load only when the page is
 * visible and has no adapter. Pull-to-refresh reloads through onRefresh. A touch listener on the
 * swipe layout expands the parent's collapsed app bar on a downward drag instead of allowing
 * refresh. Views owned by the parent are read through IndexDdqNewFragment's statics.
 */
package com.brivenix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.model.RushBuyRoundBean;
import com.brivenix.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.brivenix.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.brivenix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivenix.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.brivenix.shoppingguide.util.track.PageTracker;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * Implements the swipe layout's refresh callback, an item-click callback, and DdqListFragmentHost,
 * through which DdqListPresenterImpl reaches this page.
 */
public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, DdqListFragmentHost {

    @Bind(R.id.ys)
    BetterRecyclerView recyclerGoodsList;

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

    @Bind(R.id.ph)
    LinearLayout linearLoading;

    @Bind(R.id.vy)
    RelativeLayout relativeEmptyBase;

    /**
     * Round label used in page tracking, read from the bean in createView.
     */
    private String roundShow;
    /**
     * Zero-based page position from the arguments; tracking reports it one-based.
     */
    private int pageIndex;

    /**
     * Raw screen coordinates of the previous event in the current gesture, used to compute
     * per-move deltas.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;
    // 上一个手势的按下时间：新手势从它传到这里的第一个事件起算
    long lastDownTime = -1;

    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private LinearLayoutManager layoutManager;
    private DdqListPresenter presenter;
    private int pendingIndex = 0;

    /**
     * Static, so shared by all pages: any page's onPause sets it to 1 and any page's onResume sets
     * it to 0, and the latest call decides the value.
     */
    public static int pagePaused = 0;

    /**
     * These five getters return IndexDdqNewFragment's statics, so each is null before the parent
     * inflates its layout and after its view is destroyed.
     */
    @Override
    public RelativeLayout getRelativeTabLayout() {
        return IndexDdqNewFragment.getRelativeTabLayout();
    }

    @Override
    public LinearLayout getTabLinearLayout() {
        return IndexDdqNewFragment.getTabLinearLayout();
    }

    @Override
    public LinearLayout getLinearTabContainer() {
        return IndexDdqNewFragment.getLinearTabContainer();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }


    /**
     * The bean is stored as Serializable under "page_obj" and the index under "page_index";
     * createView and onVisible read the same keys.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putInt("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tracking runs only while isActive; the null branch re-reads the bean and index from the
        // arguments.
        if (isActive) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageTracker.trackPage(getActivity(), "" + roundShow);
            // The event label is the index plus one, so pageIndex 0 reports "1". Concatenating
            // with "" turns a null roundShow into the text "null".
            PageTracker.trackEvent(getActivity(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set in initEvents, so calls made before the list is configured do nothing.
        if (isVisible && isPrepared) {

            // With no adapter, this is the first load: init, then load with code 70004, and only
            // when activity is set. Later passes report the last visible position instead, which
            // is -1 when no item is shown.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initData();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setVisiblePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new DdqListPresenterImpl(this);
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
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getHeaderTitle() {
        return null;
    }

    @Override
    public String getHeaderSubtitle() {
        return null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads with code 70001, unlike the 70004 used for the first load.
        presenter.loadData(70001);

    }


    @Override
    public void onItemClick(int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initEvents() {
        // The layout manager is created here, so getLayoutManager and lazyLoad's else branch need
        // initEvents to have run.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // Set before lazyLoad so that call can start loading if the page is already visible.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Watches drags without consuming them: returning false lets the swipe layout handle every
        // event as usual.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // 按下多已交给列表，这里常从移动开始收到新手势
                if (event.getDownTime() != lastDownTime) {
                    // The first event of a new gesture becomes the baseline, so its own offset is
                    // 0. For example, a gesture first seen as a move at y=400 gives offsetY 0, and
                    // a next move at y=412 gives 12.
                    lastDownTime = event.getDownTime();
                    lastTouchX = x;
                    lastTouchY = y;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are taken against the previous event, so a positive offsetY means
                        // the finger moved down since then.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;

                        // Pulling down while the app bar is collapsed expands it instead of refreshing
                        if (offsetY > 0) {
                            // With appBarOffset at -150 (bar partly collapsed), a 12-pixel
                            // downward move expands the bar with animation and turns refresh off.
                            // At 0 (fully expanded), the same move turns refresh back on. Upward
                            // or still moves leave the refresh setting as it was.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }

                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the round and page index saved by newInstance, so onVisible's tracking has
        // roundShow and pageIndex.
        rootView = inflater.inflate(R.layout.bo, container, false);

        /*获取轮对象*/
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    /**
     * 解绑视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter before the bound views are cleared.
        presenter.cancel();
        ButterKnife.unbind(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }
}
