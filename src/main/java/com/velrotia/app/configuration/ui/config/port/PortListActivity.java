/*
 * Port list screen showing port entries, with routes to add a port, add a protocol and delete an
 * entry. initView spaces rows with a transparent 16dp divider and binds an adapter with a fixed
 * count of five that fills each row's status, index, name and speed text. The toolbar menu opens
 * AddPortActivity and a row tap opens AddProtocolActivity. The delete path shows a bottom
 * confirmation dialog whose confirm action calls the view model's deleteProtocol. loadData pushes
 * the title field into the toolbar and then reports SUCCEED.
 */
package com.velrotia.app.configuration.ui.config.port;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.CoOmActivityPortListBinding;
import app.configuration.databinding.PortListItemBinding;

import java.util.ArrayList;

import portmodel.PortListViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * 端口列表界面
 */
@Router(path = "/ui/config/port/PortListActivity")
public class PortListActivity extends MVVMLoadingActivity<PortListViewModel, CoOmActivityPortListBinding> {
    public static final String TAG = "PortListActivity";

    /**
     * Created in initView and null until then.
     */
    public SimpleListAdapter<ICommonSettingData> adapter;

    /**
     * Text that loadData writes into the toolbar title.
     */
    public String title;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setMenuRes(R.menu.co_om_menu_add_port)
                .setMenuItemClickListener(item -> {
                    navigateToAddPort();
                    return true;
                })
                .setLeftTitleClickListener(v -> onBackClick(v))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<PortListViewModel> getDefaultVMClass() {
        return PortListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_port_list;
    }

    @Override
    public void initView() {
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        // A transparent 16dp divider gives spacing only, a little wider than the 12dp used on the
        // port device screen.
        dividerDecoration.setDividerSizeDp(16.0F);
        dividerDecoration.setDividerColorRes(android.R.color.transparent);
        mDataBinding.portListView.addItemDecoration(dividerDecoration);

        adapter = new SimpleListAdapter<ICommonSettingData> (R.layout.co_om_item_port_list, new ArrayList<ICommonSettingData>() ) {
            @Override
            public int getItemCount() {
                // The row count comes from this constant, not from the list given to the
                // constructor.
                return 5;
            }

            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                PortListItemBinding binding = holder.bindingAs(PortListItemBinding.class);

                binding.portStatus.setText("XXX_MODBUS协议");
                binding.portIndex.setText("10");
                binding.portName.setText("12");
                binding.portSpeed.setText("9600");

                // Listeners are set again on each bind so that a recycled view acts for its
                // current position.
                binding.rootLayout.setOnClickListener(v -> PortListActivity.onItemDelete(PortListActivity.this, getItem(position)));
                binding.getRoot().setOnClickListener(v -> PortListActivity.openAddProtocol(PortListActivity.this));
            }
        };
        mDataBinding.portListView.setAdapter(adapter);
    }

    /**
     * Static bridge from the adapter's row click to navigateToAddProtocol on the given activity.
     */
    public static void openAddProtocol(PortListActivity view) {
        view.navigateToAddProtocol();
    }

    /**
     * Static bridge from the adapter to showDeleteConfirm, passing along the row's data.
     */
    public static void onItemDelete(PortListActivity view, ICommonSettingData data) {
       view.showDeleteConfirm(data);
    }

    @Override
    public void loadData() {
        // The title is set on the toolbar view model, and notifyChange makes bound views pick it
        // up before the load state is set.
        getToolBarInfo().setTitleSequence(title).notifyChange();
        onLoadStateChanged(LoadState.SUCCEED);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void navigateToAddPort() {
        Intent intent = new Intent(this, AddPortActivity.class);
        startActivity(intent);
    }

    public final void navigateToAddProtocol() {
        // An explicit intent with no extras, so AddProtocolActivity gets no "setting_title" from
        // here.
        Intent intent = new Intent(this, AddProtocolActivity.class);
        startActivity(intent);
    }

    public final void showDeleteConfirm(ICommonSettingData data) {
        // The bottom-style builder is held through the Builder type, and its message field is set
        // directly before the chained setters run.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.cfg_om_delete_Agreement);
        CommonDialog2 dialog = builder
                .setErrorText(this, getString(R.string.delete))
                .setConfirmListener(() -> deleteSelected() )
                .buildMsgDialog();

        // The dialog is shown through the support fragment manager under TAG.
        dialog.show(getSupportFragmentManager(), TAG);
    }

    public final void deleteSelected() {
        // Deletion is handed to the view model's deleteProtocol with no arguments.
        mViewModel.deleteProtocol();
    }
}
