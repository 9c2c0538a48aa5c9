package com.velrotia.upgrade.dialog;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.upgrade.R;

/**
 * The user notice of the online upgrade page. "Do not remind again" sets use_notice_tips, after which
 * the page no longer shows it; the other button only closes it.
 */
public class UserNoticeDialog {
    private final FragmentActivity activity;

    public UserNoticeDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = Kits.getString(R.string.upgrade_user_notice);
        builder.leftButtonText = Kits.getString(R.string.upgrade_user_notice_no_remind);
        builder.rightButtonText = Kits.getString(R.string.uikit_dialog_confirm);
        builder.cancelListener = () -> SharedPreferencesUtils.getInstances().putBoolean("use_notice_tips", true);
        builder.buildMsgDialog().show(activity.getSupportFragmentManager(), "UserNoticeDialog");
    }
}
