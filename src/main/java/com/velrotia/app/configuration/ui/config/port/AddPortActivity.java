/*
 * Screen for adding a port, reached from the port list's toolbar menu. Its overrides give the base
 * loading activity a toolbar titled with the add-menu string, the login lifecycle observer, the
 * view model class and the layout. Tapping the marquee text opens a device selection dialog, and
 * loadData reports success without fetching anything.
 */
package com.velrotia.app.configuration.ui.config.port;

import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configdialog.DeviceSelectionDialog;

import app.configuration.databinding.AddPortActivityBinding;

import java.util.ArrayList;

import portmodel.AddPortViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 添加端口
 */
@Router(path = "/ui/config/port/AddPortActivity")
public class AddPortActivity extends MVVMLoadingActivity<AddPortViewModel, AddPortActivityBinding> {
    public static final String TAG = "AddPortActivity";

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_add_menu))
                .setLeftTitleClickListener(v -> onBackClick(v))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<AddPortViewModel> getDefaultVMClass() {
        return AddPortViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_add_port;
    }

    @Override
    public void initView() {
        // The click goes to showSelectDialog, which builds a fresh dialog on every tap.
        mDataBinding.marqueeText.setOnClickListener(v -> showSelectDialog());
    }

    @Override
    public void loadData() {
        // Nothing is loaded here, so the state moves to SUCCEED right away.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    private void showSelectDialog() {
        // 显示设备选择框
        DeviceSelectionDialog dialog = new DeviceSelectionDialog(new ArrayList<>());
        // The dialog is added through showDialogFragment under TAG, the fragment tag for this
        // screen.
        showDialogFragment(dialog, TAG);
    }

    /**
     * The back arrow closes this activity and returns to the screen that started it.
     */
    private void onBackClick(View view) {
        finish();
    }
}
