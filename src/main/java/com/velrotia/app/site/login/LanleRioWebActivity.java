/*
 * Web page activity on the /hm/LanleRioWebActivity route. Its toolbar title is the "toolBarTitle"
 * intent extra passed through Kits.getString.
 */
package com.velrotia.app.site.login;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.web.WebActivity;

import app.monitor.model.ToolbarViewModel;

/**
 * hm网页入口
 */
@Router(path = "/hm/LanleRioWebActivity")
public class LanleRioWebActivity extends WebActivity {

    @Override
    public ToolbarViewModel getToolBarInfo() {
        String title = Kits.getString(getIntent().getStringExtra("toolBarTitle"));
        return ToolbarViewModel.fromActivity(this).setTitleSequence(title);
    }

}
