/*
 * Shows a list of user manuals loaded from a JSON asset file and opens a tapped manual's URL
 * through an ACTION_VIEW intent. initView builds the list once from loadManualList, adds a
 * divider, and binds each row to its UserManualInfo. A row click passes through openManualUrl,
 * which skips entries without a URL, and then openUrlInBrowser, which starts the intent and logs
 * if no app can handle it.
 */
package com.velrotia.app.login.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.UserManualInfo;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.login.databinding.UserManualBinding;
import app.login.databinding.UserManualItemBinding;

import java.util.List;

import app.log.AppLogger;

import app.metadata.UpsWifiSelectAltViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * User Manual pages
 */
@Router(path = "/uikit/UserManualActivity")
public class UserManualActivity extends MVVMBaseActivity<UpsWifiSelectAltViewModel, UserManualBinding> {
    public static final String TAG = "UserManualActivity";
    /**
     * The directory, pattern and extension are concatenated into the path
     * "manual/power/user_manual_*.json", which loadManualList passes to JsonUtil.
     */
    public static final String MANUAL_DIR = "manual/power/";
    public static final String MANUAL_FILE_PATTERN = "user_manual_*";
    public static final String MANUAL_FILE_EXTENSION = ".json";

    @Override
    public Class<UpsWifiSelectAltViewModel> getDefaultVMClass() {
        return UpsWifiSelectAltViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_user_manual;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.uikit_user_manual)).setRoundBottom(false);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initLifecycleObserver() {
        // Uses the same lifecycle observer as the login screens.
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.userManualRv.setLayoutManager(new LinearLayoutManager(this));
        SimpleListAdapter<UserManualInfo> manualAdapter = new SimpleListAdapter<UserManualInfo>(
                R.layout.item_user_manual_list, loadManualList()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                UserManualInfo data = getItem(position);
                UserManualItemBinding bindView = holder.bindingAs(UserManualItemBinding.class);
                bindView.setUserManualInfo(data);
                // Each click handler captures the item bound at that moment, so a tap opens the
                // manual shown in that row.
                bindView.getRoot().setOnClickListener(view -> onManualItemClick(data, view));
            }

            public final void onManualItemClick(UserManualInfo userManualInfo, View view) {
                openManualUrl(userManualInfo);
            }
        };
        // Vertical divider drawn in colorDivider, with its thickness taken from the
        // separate_line_height dimension in pixels.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        listDividerDecoration.setDividerColorRes(R.color.colorDivider);
        listDividerDecoration.setDividerSizePx(getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        mDataBinding.userManualRv.addItemDecoration(listDividerDecoration);
        mDataBinding.userManualRv.setAdapter(manualAdapter);
    }

    public final String getManualDirectory() {
        return MANUAL_DIR;
    }

    public final List<UserManualInfo> loadManualList() {
        return JsonUtil.getListFromAssetFile(UserManualInfo.class, MANUAL_DIR
                + MANUAL_FILE_PATTERN + MANUAL_FILE_EXTENSION);
    }

    public final void openManualUrl(UserManualInfo manualInfo) {
        // Null items and items with a null or empty URL are ignored without any message to the
        // user.
        if (manualInfo == null) {
            return;
        }
        String manualUrl = manualInfo.getUrl();
        if (TextUtils.isEmpty(manualUrl)) {
            return;
        }
        openUrlInBrowser(manualUrl);
    }

    /**
     * openUrl browser
     *
     * @param url openUrl
     */
    public final void openUrlInBrowser(String url) {
        // If no installed app can handle the ACTION_VIEW intent, the error is only logged and the
        // user stays on the manual list.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(TAG, "ActivityNotFoundException occured when try to open webView.");
        }

    }
}
