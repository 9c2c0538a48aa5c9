/*
 * Forgot-password page for UPS and smart lithium devices, built on WebLocalActivity. When no
 * ProfileInfo extra arrives, loadProfileInfo creates one. Its name is the forgot-password string
 * and its content is the bundled asset page's file URL, so the page has a title and content
 * without any extras.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;

/**
 * ups, 智能锂 忘记密码页面：登录页和免密登录弹框的“忘记密码”打开它，显示找回密码的说明页
 */
@Router(path = "/profile/UpsAndLiForgotPwActivity")
public class UpsAndLiForgotPwActivity extends WebLocalActivity {
    public static final String FORGOT_PASSWORD_URL = "file:///android_asset/ups_li_forgot_password_en.html";

    public static String getForgotPasswordUrl() {
        return FORGOT_PASSWORD_URL;
    }

    @Override
    public void loadProfileInfo() {
        super.loadProfileInfo();
        // The callers open this route without extras, so the page describes itself.
        if (profileInfo == null) {
            profileInfo = new ProfileInfo();
            profileInfo.setName(getString(R.string.profile_forgot_password));
            profileInfo.setContent(getForgotPasswordUrl());
        }
    }
}
