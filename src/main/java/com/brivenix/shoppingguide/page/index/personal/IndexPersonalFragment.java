/*
 * Hosts a personal page whose clickable rows forward to an IndexPersonalPresenter, which reads and
 * fills the page's views through the IndexPersonalView getters. The lifecycle path is as follows:
 * newInstance creates the fragment, and onCreateView binds the fields. initViews registers click
 * listeners, calls presenter.init, sets up the scroll-driven title update, marks the fragment
 * prepared and tries the first load. Each later visibility refreshes the presenter, runs a
 * one-time login check and tracks the page. onDestroyView cancels the presenter and unbinds the
 * views. initPresenter must run before initViews, since initViews calls presenter.init without a
 * null check.
 */
package com.brivenix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;
import com.brivenix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.brivenix.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.brivenix.shoppingguide.page.personal.setting.UserSettingActivity;
import com.brivenix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivenix.shoppingguide.ui.widget.NotifyingScrollView;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.track.PageTracker;
import com.brivenix.shoppingguide.util.TitleAlphaHelper;

public class IndexPersonalFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalView {


    /**
     * Filled by ButterKnife.bind in onCreateView using the same ids as the binder; these fields
     * are null before that call and are reset to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.qf)
    LinearLayout linear_personal_title_base;

    @Bind(R.id.qg)
    LinearLayout linear_personal_to_setting;

    @Bind(R.id.xa)
    NotifyingScrollView scrollPersonal;

    @Bind(R.id.go)
    ImageView img_personal_user_logo;

    @Bind(R.id.a35)
    TextView tv_personal_login_register;

    @Bind(R.id.a37)
    TextView tv_personal_user_name;

    @Bind(R.id.qb)
    LinearLayout linear_personal_save_money_base;

    @Bind(R.id.a36)
    TextView tv_personal_save_money_value;

    @Bind(R.id.te)
    LinearLayout linearToMyOrder;

    @Bind(R.id.td)
    LinearLayout linearToMyCar;

    @Bind(R.id.q8)
    LinearLayout linear_personal_favorite;

    @Bind(R.id.q9)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.qe)
    LinearLayout linearPersonalSuggestion;

    @Bind(R.id.qc)
    LinearLayout linearPersonalService;

    @Bind(R.id.q_)
    LinearLayout linear_personal_help;

    @Bind(R.id.qd)
    LinearLayout linearPersonalShare;

    /**
     * The Old and Pro rows are two parallel update entries: each has a clickable layout handled in
     * onClick, plus text views the presenter reaches through the getters below.
     */
    @Bind(R.id.qh)
    LinearLayout linearPersonalUpdateOld;

    @Bind(R.id.ty)
    LinearLayout linearVersionNameOld;

    @Bind(R.id.a3b)
    TextView tvPersonalVersionNameRemindOld;

    @Bind(R.id.a3_)
    TextView tvPersonalVersionNameOld;

    @Bind(R.id.a38)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.qi)
    LinearLayout linearPersonalUpdatePro;

    @Bind(R.id.tz)
    LinearLayout linearVersionNamePro;

    @Bind(R.id.a3c)
    TextView tvPersonalVersionNameRemindPro;

    @Bind(R.id.a3a)
    TextView tvPersonalVersionNamePro;

    @Bind(R.id.a39)
    TextView tvPersonalVersionNameNotificationPro;

    @Bind(R.id.nb)
    LinearLayout linearDownloadStatusPro;

    @Bind(R.id.a33)
    TextView tv_personal_app_update_download_status;

    @Bind(R.id.q5)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter with this fragment as its view; initViews, loadData, onClick and
     * onDestroyView use it without a null check, while onVisible does check.
     */
    private IndexPersonalPresenter presenter;

    /**
     * The getters below return the bound fields directly, so they return null before binding or
     * after unbinding.
     */
    @Override
    public TextView getDownloadStatusView() {
        return this.tv_personal_app_update_download_status;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    /**
     * Set by the first login check whether or not the user was logged in, so checkLogin acts at
     * most once per fragment instance.
     */
    private boolean loginChecked = false;

    // 检查登陆
    private void checkLogin() {
        if (!loginChecked) {
            // The login screen starts only when the user is not logged in and hostActivity is
            // non-null; the flag is set even when hostActivity is null, so no later visibility
            // retries the login screen.
            if (!LoginChecker.isLogin(getActivity())) {
                if (hostActivity != null) {
                    Intent loginIntent = new Intent(hostActivity, UserLoginActivity.class);
                    hostActivity.startActivity(loginIntent);
                }
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    // 监听滑动距离
    private void initScrollListener() {
        // Each scroll change passes the new and previous vertical offsets to TitleAlphaHelper
        // along with the title layout, so the helper can update that layout from the scroll
        // position.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                TitleAlphaHelper.updateTitle(getActivity(), y, oldY, linear_personal_title_base);
            }
        });
        // One call with offsets 0 and 0 sets the title layout for the unscrolled state before any
        // scroll event arrives.
        TitleAlphaHelper.updateTitle(getActivity(), 0, 0, linear_personal_title_base);
    }

    // 打开设置
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    // 返回键返回 false，其他键返回 true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static IndexPersonalFragment newInstance(String tag) {
        Bundle fragmentArgs = new Bundle();
        // Fragment arguments are kept by the framework when the fragment is re-created, so the tag
        // survives a restore.
        fragmentArgs.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;

    }

    @Override
    public void initPresenter() {
        this.presenter = new IndexPersonalPresenterImpl(this);
    }

    // 加载数据
    @Override
    protected void loadData() {
        // Both flags must be true: isPrepared is set only in initViews, so a call before initViews
        // or while hidden does nothing. Any exception from the presenter is logged and swallowed
        // rather than crashing the page.
        if (isFragmentVisible && isPrepared) {
            try {
                presenter.loadPersonalData();
                isFragmentVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only for a resumed fragment: the presenter refreshes if it has been created, then
        // the one-time login check runs, then PageTracker.track is called.
        if (isResumed) {
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            if (this.presenter != null) {
                presenter.refresh();
            }
            checkLogin();
            PageTracker.track(getActivity(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the root returned by the base implementation; every bound
        // id must exist inside that root or binding fails.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initViews() {
        // Twelve rows get this fragment as their click listener; the avatar, name and savings
        // views are not registered, so clicks on them never reach onClick.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // presenter.init runs before the scroll listener, and loadData comes last so its guard
        // sees isPrepared as true; if the fragment is already visible, the first load starts here.
        presenter.init();
        initScrollListener();
        isPrepared = true;
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // attached later by the fragment framework.
        rootView = inflater.inflate(R.layout.bv, container, false);
    }

    @Override
    public void onClick(View view) {
        // Trade rows pass codes 30002 and 30001, and personal rows pass codes 20005 to 20010, to
        // the presenter, which decides what to open. Share, the two update rows and settings use
        // their own calls, and any other id does nothing.
        switch (view.getId()) {
            case R.id.te:
                presenter.openTradeItem(30002);
                break;
            case R.id.td:
                presenter.openTradeItem(30001);
                break;
            case R.id.qe:
                presenter.openPersonalItem(20007);
                break;
            case R.id.qc:
                presenter.openPersonalItem(20008);
                break;
            case R.id.q5:
                presenter.openPersonalItem(20009);
                break;
            case R.id.q_:
                presenter.openPersonalItem(20010);
                break;
            case R.id.q9:
                presenter.openPersonalItem(20006);
                break;
            case R.id.q8:
                presenter.openPersonalItem(20005);
                break;
            case R.id.qd:
                presenter.share();
                break;
            case R.id.qh:
                presenter.onUpdateOldClick();
                break;
            case R.id.qi:
                presenter.onUpdateProClick();
                break;
            case R.id.qg:
                openSettings();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter.cancel runs while the bound views are still assigned; after unbind every
        // getter returns null.
        presenter.cancel();
        // 解绑
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }


}
