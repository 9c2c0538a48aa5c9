/*
 * Change-password page that reuses ChangePasswordActivity with its own layout, a toolbar titled by
 * getProfileTitle, and a close on request 10002.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;

import app.monitor.model.ToolbarViewModel;

/**
 * 修改密码页面
 */
@Router(path = "/profile/ChangePasswordV2Activity")
public class ChangePasswordV2Activity extends ChangePasswordActivity {
    @Override
    public int getLayoutId() {
        return R.layout.profile_activity_change_password;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getProfileTitle())
                .setRoundBottom(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 10002 makes this page report RESULT_OK and close, whatever
        // resultCode the child returned.
        if (requestCode == 10002) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
