/*
 * Screen for adding a protocol, opened when a row in the port list is tapped. Its toolbar takes
 * the title from the launching intent, keeps that title left-aligned, and places the submit string
 * on the right with its own click handler. It adds the login lifecycle observer, names its view
 * model and layout, and reports success from loadData without loading data.
 */
package com.velrotia.app.configuration.ui.config.port;

import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configuration.databinding.AddProtocolBinding;

import portmodel.AddProtocolViewModel;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/ui/config/port/AddProtocolActivity")
public class AddProtocolActivity extends MVVMLoadingActivity<AddProtocolViewModel, AddProtocolBinding> {
    public static final String TAG = "AddProtocolActivity";

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The title is read from the launching intent's "setting_title" string extra each time the
        // toolbar is built.
        String title = getIntent().getStringExtra("setting_title");
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(title)
                .setLeftTitleClickListener(v -> onBackClick(v))
                .setTitleCentered(false)
                .setTitleText(getString(R.string.submit))
                .setRightTitleClickListener(v -> onSubmitClick(v))
                .setRoundBottom(false);

    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<AddProtocolViewModel> getDefaultVMClass() {
        return AddProtocolViewModel.class;
    }

    @Override
    public void loadData() {
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_add_protocol;
    }


    private void onSubmitClick(View view) {
        showUnimplementedMessage();
    }

    private void showUnimplementedMessage() {
        AppLogger.info(TAG, "Function to be implemented");
    }

    /**
     * Back closes this activity and returns to the port list that opened it.
     */
    private void onBackClick(View view) {
        finish();
    }
}
