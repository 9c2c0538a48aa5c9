/*
 * Shows all system service apps and device service apps in one list with two section headings, and
 * opens an app on request. The list holds the system apps first, then the device apps. The index
 * where the device apps begin is computed once and used by bindAppTitle to place the second
 * heading. The activity is bound as each row's eventHandler. Before launching, onAppClick stops on
 * apps with a blank type and on one retired app.
 */
package com.velrotia.app.login.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.login.databinding.ActivityHelpBinding;
import app.monitor.model.ToolbarViewModel;

import java.util.List;

/**
 * 帮助
 */
@Router(path = "/login/HelpActivity")
public class HelpActivity extends BaseDataBindingActivity<ActivityHelpBinding> {

    public static final String PM_INTERMEDIATE_ACTIVITY = "pmIntermediateActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.product_feature_description));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        int backgroundColor = getBackgroundColor();
        // A value of 0 leaves the layout's background unchanged, so an override of
        // getBackgroundColor can return 0 to skip this step.
        if (backgroundColor != 0) {
            mDataBinding.rootLayout.setBackgroundColor(backgroundColor);
        }
        initAppList();
    }

    public int getBackgroundColor() {
        return Kits.getColor(R.color.white);
    }

    public void initAppList() {
        RecyclerView rvApps = findViewById(R.id.rvApps);
        // getAllApps appends the device apps to the system apps, so appInfos holds system apps
        // first, then device apps.
        List<AppInfo> appInfos = getAllApps();
        // The count of system apps is taken once, when the adapter is created, and passed to
        // bindAppTitle for every row.
        int m = appInfos.size() - AppUtils.getInstance().getDeviceServiceApps().size();
        rvApps.setLayoutManager(new LinearLayoutManager(this));
        int layoutId = getItemLayoutId();
        rvApps.setAdapter(new SimpleListAdapter<AppInfo>(layoutId, appInfos) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                holder.getBinding().setVariable(BR.appInfo, getItem(position));
                holder.getBinding().setVariable(BR.eventHandler, HelpActivity.this);
                // Rows whose app id is smart_li, in any case, are hidden but keep their position,
                // so the heading index still counts them. Both branches set visibility because row
                // views are reused across positions.
                if ("smart_li".equalsIgnoreCase(getItem(position).getAppId())) {
                    holder.getBinding().getRoot().setVisibility(View.GONE);
                } else {
                    holder.getBinding().getRoot().setVisibility(View.VISIBLE);
                }
                bindAppTitle(holder, position, m);
                // Runs the pending bindings now so the reused row shows this position's values
                // right away.
                holder.getBinding().executePendingBindings();
            }
        });
    }

    public void bindAppTitle(@NonNull DataBindingViewHolder holder, int position, int m) {
        // Row 0 gets the system heading, row m the device heading, and all other rows a null
        // title. If there are no system apps, m is 0 and row 0 gets only the system heading. If
        // there are no device apps, m equals the list size and no row gets the device heading.
        if (position == 0) {
            holder.getBinding().setVariable(BR.title, getString(R.string.system_service_app));
        } else if (position == m) {
            holder.getBinding().setVariable(BR.title, getString(R.string.device_service_app));
        } else {
            holder.getBinding().setVariable(BR.title, null);
        }
    }

    public int getItemLayoutId() {
        return R.layout.item_app_description;
    }

    public List<AppInfo> getAllApps() {
        // addAll appends to the list that getSystemServiceApps returned, and that same list is
        // returned.
        List<AppInfo> list = AppUtils.getInstance().getSystemServiceApps();
        list.addAll(AppUtils.getInstance().getDeviceServiceApps());
        return list;
    }

    /**
     * 点击进入app
     *
     * @param appInfo 应用
     */
    public void onAppClick(AppInfo appInfo) {
        // An app with a blank type only shows an under-development toast.
        if (AppInfoUtils.isBlank(appInfo.getAppType())) {
            ToastUtils.show(R.string.under_development);
            return;
        }
        // For ups_machine the app name is set to a localized string on the AppInfo itself before
        // the launch.
        if ("ups_machine".equalsIgnoreCase(appInfo.getAppId())) {
            appInfo.setAppName(getString(R.string.app_ups));
        }
        // 该应用已下线，展示下线提示
        if (isPmIntermediateApp(appInfo)) {
            showOfflineTipsDialog();
            return;
        }
        // Launches the activity registered under the app's start activity id.
        AppActivityInfo activityInfo = appInfo.getActivityInfo(appInfo.getStartActivityId());
        AppUtils.getInstance().goToActivity(this, appInfo.getAppId(), activityInfo);
    }

    public final boolean isPmIntermediateApp(@NonNull AppInfo appInfo) {
        // Matches only live_c apps whose start activity is pmIntermediateActivity. A live_c app
        // with any other start activity launches normally.
        return "live_c".equals(appInfo.getAppId())
                && PM_INTERMEDIATE_ACTIVITY.equals(appInfo.getStartActivityId());
    }

    public final void showOfflineTipsDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.login_app_offline_power);
        builder.rightButtonText = getString(R.string.uikit_ok);
        // The dialog shows only the right button. Outside touches cannot close it, and
        // setCanKeyCancel(false) disables key cancel, so the OK button is the only way to close
        // it.
        builder.hideLeftButton = true;
        builder.dismissOnConfirm = true;
        builder.cancelableOnTouchOutside = false;
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialogFragment(dialog, "tips_tamper_dialog");
    }
}
