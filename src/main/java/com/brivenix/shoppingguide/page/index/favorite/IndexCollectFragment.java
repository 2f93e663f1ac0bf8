/*
 * Drives a screen of goods in a RecyclerView with select-all and invalid-item checkboxes, delete
 * and manage controls, loading, error and not-logged-in panels. The loading logic lives in a
 * CollectPresenterImpl, which reaches the widgets through the CollectView getters. initPresenter
 * creates the presenter, onCreateView binds the views, and initViews wires listeners, sets the
 * title and asks the presenter to init and load. After that, onVisible and pull-to-refresh request
 * reloads, and onDestroyView cancels the presenter before unbinding. When the fragment becomes
 * visible while resumed and no user is logged in, the login activity opens at most once per
 * fragment instance.
 */
package com.brivenix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.page.favorite.CollectView;
import com.brivenix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.brivenix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.brivenix.shoppingguide.util.track.PageTracker;

/**
 * 首页-我的收藏——Fragment
 * <br>
 */
public class IndexCollectFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * Replaced in initViews by the string stored under "tag" in the arguments; the default is kept
     * only until initViews runs.
     */
    private String title = "Title";
    /**
     * Created in initPresenter. The lifecycle callbacks below dereference it, so they need
     * initPresenter to have run first.
     */
    private CollectPresenter presenter;
    /**
     * Set to true after the first check whatever its outcome, so checkLogin redirects to login at
     * most once for this instance, even if the user leaves that screen without logging in. It
     * lives on the fragment rather than on the view, so it keeps its value across view recreation.
     */
    private boolean loginChecked = false;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ys)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /* 异常提醒控件 */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.tv_loading_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /* 固定布局 */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_right_back)
    LinearLayout linearRightBack;
    protected base.load.Loader loader;

    /**
     * 新建实例，传入标题参数
     * <br>
     *
     * @param title 标题参数
     * @return 返回实例
     */
    public static IndexCollectFragment newInstance(String title) {
        // Example: newInstance("Favorites") stores "Favorites" under "tag", and initViews reads it
        // back as tvGoodsListTitle's text. initViews relies on arguments set this way.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 检查是否登录
    private void checkLogin() {
        // 仅在没有检查登录时检查
        if (!loginChecked) {
            // 没有登录
            if (!LoginChecker.isLogin(getActivity())) {
                // 打开登录界面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Starts the login screen from the host activity without waiting for a result;
                // loginChecked is then set so this does not repeat.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                // Already logged in, but still marked as checked. A later logout while this
                // instance lives will not trigger the automatic redirect; from then on only the
                // btn_to_login entry leads to login.
                loginChecked = true;
            }
        }
    }

    @Override
    public Activity getActivityContext() {
        // The presenter gets this fragment as its CollectView and reaches the host activity
        // through here. getActivity returns null while the fragment is detached.
        return getActivity();
    }

    @Override
    public RecyclerView getGoodsRecycler() {
        // These getters expose the bound views to the presenter. Each returns null before bind and
        // after onDestroyView unbinds.
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public CheckBox getCheckboxAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getCheckboxInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Lazy-Loading方法，实现View的延迟加载
     * <br>
     * 通过标识判断View是否已经初始化
     */
    @Override
    protected void loadData() {
        // Acts only once both inherited flags are set. initViews sets isPrepared just before
        // calling here, so a call made before that point does nothing.
        if (isFragmentVisible && isPrepared) {
            try {
                isFragmentVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments" + "-error-->" + e.toString());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The reload, login check and tracking run only when the fragment is both visible and
        // resumed; becoming visible while paused does nothing here.
        if (isResumed) {
            // onRefresh uses this same code, while initViews uses 70002. Each value is handed to
            // the presenter unchanged.
            presenter.loadData(70001);
            LogUtil.info("IndexPersonalFragment" + "-onVisible->");

            checkLogin();
            PageTracker.track(getActivity(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
            LogUtil.info("IndexPersonalFragment" + "-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class produces the root view. Binding right after fills every @Bind field that
        // the getters and initViews read.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        // Set first so the loadData call at the end of this method passes its check.
        isPrepared = true;

        // Routes pull-to-refresh to onRefresh and taps on the login entry to onClick.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);

        title = getArguments().getString("tag");

        tvGoodsListTitle.setText(title);
        // The presenter must already exist from initPresenter, and init runs before the first load
        // request.
        presenter.init();
        presenter.loadData(70002);

        loadData();
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView instead of returning a view. attachToRoot is false, so
        // the container is used only for layout parameters.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        loader = new base.load.Loader();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind, so the presenter is stopped while the view fields it reaches
        // are still set.
        presenter.cancel();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the login entry is registered with this listener in initViews; any other id falls
        // through to default and is ignored.
        switch (v.getId()) {
            case R.id.btn_to_login:
                // Unlike checkLogin, this opens login on every tap and leaves loginChecked
                // unchanged.
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment" + "-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed) {
        }
        LogUtil.info("IndexPersonalFragment" + "-onResume->");
    }

}
