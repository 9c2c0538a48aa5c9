/*
 * Reuses ChangePasswordActivity's behaviour under its own route and changes only the layout it
 * inflates.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;

/**
 * 充电场站修改密码页面：登录后的 bin4 设备（live_c）修改密码
 */
@Router(path = "/profile/ChargeSiteChangePasswordActivity")
public class ChargeSiteChangePasswordActivity extends ChangePasswordActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_site_change_password;
    }
}
