/*
 * Reuses the base version information screen and restyles it. The toolbar shows the profile title
 * as its title sequence, several rows and divider lines are hidden, and the no-internet prompt
 * offers a link to the filing page.
 */
package com.velrotia.app.site.mine;

import android.view.View;
import android.widget.LinearLayout;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.CommonUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.profile.ui.VersionInfoActivity;
import com.velrotia.app.site.R;

import ixvelia.DialogHelper;

import app.monitor.model.ToolbarViewModel;

/**
 * 版本信息界面
 *
 */
@Router(path = "/mine/LanleRioVersionInfoActivity")
public class LanleRioVersionInfoActivity extends VersionInfoActivity {

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setTitleSequence(getProfileTitle()).setTitle("");
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.root).setBackgroundColor(Kits.getColor(R.color.color_line));
        findViewById(R.id.hotLine_number_line).setVisibility(View.GONE);
        findViewById(R.id.copy_right_line).setVisibility(View.GONE);
        findViewById(R.id.copyRight).setVisibility(View.VISIBLE);
        findViewById(R.id.hot_line).setVisibility(View.GONE);
        findViewById(R.id.update_layout_line).setVisibility(View.GONE);
        // Uses INVISIBLE rather than GONE, so the top line stays hidden but keeps its space in the
        // layout.
        findViewById(R.id.top_line).setVisibility(View.INVISIBLE);
        LinearLayout openSource = findViewById(R.id.open_source_layout);
        openSource.setBackgroundResource(R.drawable.site_hm_cell_bg);
        int padding = DisplayUtils.dp2px(this, 16.0f);
        openSource.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void showNoInternetDialog() {
        // Shows an empty title with the connect-to-internet message, and the confirm callback
        // opens the filing link in a web page.
        DialogHelper.showConfirmDialog("", Kits.getString(
            com.velrotia.app.login.R.string.base_connect_phone_to_the_internet_trim), this::openFilingLink, 2,
            getSupportFragmentManager());
    }

    /**
     * The View parameter is not used; it matches the click-callback signature so that a method
     * reference can be passed to the dialog.
     */
    public final void openFilingLink(View view) {
        AppUtils.turnToWeb(this, CommonUtils.getFilingLink());
    }
}
