/*
 * Drives the personal page. init shows the installed version name and wires up the login entry,
 * and loadPersonalData switches between the logged-in and logged-out layouts and fetches user
 * info. Numeric type codes from the view pick which URL or screen to open. The two update entries
 * share checkUpdate, which compares the server's version code with the installed one and, when the
 * server's is newer, fills that entry's texts and opens the download link. Every request is kept
 * in subscriptions so that cancel can unsubscribe it, and failures are only logged.
 */
package com.brivenix.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivenix.shoppingguide.net.ApiClient;
import com.brivenix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.brivenix.shoppingguide.page.index.aindex.IndexActivity;
import com.brivenix.shoppingguide.page.index.personal.IndexPersonalView;
import com.brivenix.shoppingguide.page.index.personal.bean.ResponseAppVersion;
import com.brivenix.shoppingguide.page.index.personal.bean.ResponseUserInfo;
import com.brivenix.shoppingguide.page.personal.login.UserLoginActivity;
import com.brivenix.shoppingguide.util.common.LogUtil;
import com.brivenix.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app691296.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的：用户与已省金额、各入口、分享、检查更新
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    // 本页视图发出的请求
    private final List<Subscription> subscriptions = new ArrayList<>();

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Both update entries start out showing the installed version name; checkUpdate overwrites
        // one of them with the newer name.
        String versionName = installedVersion().versionName;
        view.getVersionNameOldView().setText(versionName);
        view.getVersionNameProView().setText(versionName);
        view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    // 已登录：显示用户名和已省金额（从接口取）；未登录：显示登录/注册
    @Override
    public void loadPersonalData() {
        // A single login check drives all three visibilities, so the login entry is never shown
        // alongside the user name and savings block.
        boolean login = LoginChecker.isLogin(view.getHostActivity());
        view.getLoginRegisterView().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // The request is made only for logged-in users; when it fails, the name and amount
            // views keep their previous text.
            subscriptions.add(ApiClient.request(view.getHostActivity(), "user/info", new HashMap<String, Object>(), ResponseUserInfo.class)
                    .subscribe(new Action1<ResponseUserInfo>() {
                        @Override
                        public void call(ResponseUserInfo info) {
                            view.getUserNameView().setText(info.getName());
                            // Locale.US keeps the dot as the decimal separator whatever the device
                            // locale; a saving of 12.5 shows as ¥12.50.
                            view.getSaveMoneyValueView().setText(String.format(Locale.US, "¥%.2f", info.getSaving()));
                        }
                    }, logError));
        }
    }

    @Override
    public void refresh() {
        loadPersonalData();
    }

    // 30002 订单，30001 购物车
    @Override
    public void openTradeItem(int type) {
        // Only 30002 opens the orders page; every other code, 30001 included, opens the cart.
        openUrl(view.getHostActivity().getString(type == 30002 ? R.string.url_orders : R.string.url_cart));
    }

    @Override
    public void openPersonalItem(int type) {
        Activity activity = view.getHostActivity();
        // Codes not listed below do nothing.
        switch (type) {
            // The host activity must be an IndexActivity here, or the cast throws; this case
            // switches to the collect tab in place rather than starting a screen.
            case 20005:
                ((IndexActivity) activity).showTab(IndexActivity.TAB_COLLECT);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:
                openUrl(activity.getString(R.string.url_suggestion));
                break;
            case 20008:
                openUrl(activity.getString(R.string.url_service));
                break;
            case 20009:
                openUrl(activity.getString(R.string.url_about));
                break;
            case 20010:
                openUrl(activity.getString(R.string.url_help));
                break;
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // Sends the share text and the link, joined by a space, as a single plain-text extra.
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.share_text) + " " + activity.getString(R.string.share_url)));
    }

    @Override
    public void onUpdateOldClick() {
        // The old entry passes no status layout, so its update shows no download status.
        checkUpdate(view.getVersionRemindOldView(), view.getVersionNameOldView(), view.getNotificationOldView(), null);
    }

    @Override
    public void onUpdateProClick() {
        checkUpdate(view.getVersionRemindProView(), view.getVersionNameProView(), view.getNotificationProView(),
                view.getDownloadStatusProLayout());
    }

    // 有新版本：显示其提醒与通知，打开下载地址；否则提醒已是最新版本
    private void checkUpdate(final TextView remind, final TextView name, final TextView notification,
                             final LinearLayout status) {
        // Kept in subscriptions so that cancel can stop it; each click starts a new request.
        subscriptions.add(ApiClient.request(view.getHostActivity(), "app/version", new HashMap<String, Object>(), ResponseAppVersion.class)
                .subscribe(new Action1<ResponseAppVersion>() {
                    @Override
                    public void call(ResponseAppVersion version) {
                        // Equal or lower codes count as up to date: with 12 installed, a server
                        // code of 12 shows update_latest, while 13 takes the update path.
                        if (version.getVersion_code() <= installedVersion().versionCode) {
                            remind.setText(R.string.update_latest);
                            return;
                        }
                        remind.setText(version.getRemind());
                        name.setText(version.getVersion_name());
                        notification.setText(version.getNotification());
                        notification.setVisibility(View.VISIBLE);
                        // Only the pro entry passes a status layout; it gets the downloading text
                        // before the link opens.
                        if (status != null) {
                            view.getDownloadStatusView().setText(R.string.update_downloading);
                            status.setVisibility(View.VISIBLE);
                        }
                        // The download itself is left to whichever app handles the URL.
                        openUrl(version.getDownload_url());
                    }
                }, logError));
    }

    @Override
    public void cancel() {
        // Unsubscribing drops pending results, so no callback touches the views after they are
        // gone; clearing the list lets a recreated view start empty.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    private void openUrl(String url) {
        // Hands the URL to an app that handles ACTION_VIEW for it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Looks up the app's own package info; the checked NameNotFoundException is rethrown
     * unchecked, so init and checkUpdate need no try block.
     */
    private PackageInfo installedVersion() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shared error handler for both requests: failures are only logged and the views are left
     * unchanged.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable error) {
            LogUtil.error("IndexPersonalPresenter-error-->" + error);
        }
    };
}
