/*
 * Declares what the personal-page presenter can reach on its view: the host activity plus
 * individual views for user details, savings, share, both update groups and download status.
 * IndexPersonalFragment supplies all of these from its bound fields.
 */
package com.brivenix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    Activity getHostActivity();

    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOldView();

    TextView getNotificationOldView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    LinearLayout getShareLayout();

    TextView getVersionRemindOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionRemindProView();

    TextView getVersionNameProView();

    TextView getNotificationProView();

    LinearLayout getDownloadStatusProLayout();

    TextView getDownloadStatusView();

}
