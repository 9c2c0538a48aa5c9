/*
 * Lists users whose default password must change and lets the operator set a new password for one
 * user or for all at once through ForceUpdatePasswordDialog. The submit button then sends the
 * whole list to the view model. initObserver dereferences userAdapter, so it relies on initView
 * having run first. onUpdate edits the adapter's own items in place and enables submit only when
 * every item has a password. A true result from the view model closes the screen.
 */
package com.velrotia.app.login.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.login.databinding.ForceUpdateDefaultPassItemBinding;
import app.dialog.ForceUpdatePasswordDialog;
import app.log.AppLogger;
import app.login.adapter.ForceUpdateViewModel;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;

/**
 * 默认密码修改Activity
 */
public class ForceUpdateDefaultPassActivity extends MVVMLoadingActivity<ForceUpdateViewModel, ViewDataBinding>
        implements ForceUpdatePasswordDialog.UpdateListener {

    public static final String TAG = "ForceUpdateDefaultPassActivity";

    /**
     * Holds the rows that onUpdate edits and that the submit button sends to the view model.
     */
    public SimpleListAdapter<ForceUpdateDefaultPass.UserInfo> userAdapter;

    /**
     * Null if the layout has no btnSubmit. Both initView and onUpdate check for that before using
     * it.
     */
    public View submitButton;

    @Override
    public Class<ForceUpdateViewModel> getDefaultVMClass() {
        return ForceUpdateViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_force_update_default_pass;
    }

    @Override
    public void initView() {
        super.initView();
        userAdapter = createUserAdapter();
        RecyclerView listView = findViewById(R.id.rvList);
        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(this));
            ListDividerDecoration decoration = createItemDecoration();
            if (decoration != null) {
                listView.addItemDecoration(decoration);
            }
            listView.setAdapter(userAdapter);
        }
        submitButton = findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            // Shows loading before submitting. onPasswordUpdateResult dismisses it whatever the
            // outcome.
            submitButton.setOnClickListener(v -> {
                showLoading();
                // Submits the adapter's current list, including the passwords set through the
                // dialog.
                mViewModel.updateUserList(userAdapter.getData());
            });
        }
    }

    public SimpleListAdapter<ForceUpdateDefaultPass.UserInfo> createUserAdapter() {
        // Starts with an empty list. Rows arrive later when the view model's list is passed to
        // updateData.
        return new SimpleListAdapter<ForceUpdateDefaultPass.UserInfo>(R.layout.login_item_force_update_default_pass, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ForceUpdateDefaultPassItemBinding binding = holder.bindingAs(ForceUpdateDefaultPassItemBinding.class);
                binding.setUserInfo(getItem(position));
                // Tapping a row opens the password dialog for that row's user.
                binding.getRoot().setOnClickListener(v -> {
                    showEditPasswordDialog(getItem(position));
                });
            }
        };
    }

    public ListDividerDecoration createItemDecoration() {
        return new ListDividerDecoration(ForceUpdateDefaultPassActivity.this, 1);
    }

    public void showEditPasswordDialog(ForceUpdateDefaultPass.UserInfo userInfo) {
        ForceUpdatePasswordDialog dialog = new ForceUpdatePasswordDialog();
        Bundle bundle = new Bundle();
        // The user is passed under PARAM_KEY. This activity is set as the dialog's listener, so
        // its result comes back through onUpdate.
        bundle.putSerializable("PARAM_KEY", userInfo);
        dialog.setArguments(bundle);
        dialog.listener = this;
        showDialogFragment(dialog, getClass().getSimpleName());
    }

    @Override
    public void loadData() {
        mViewModel.loadUserList();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getUserListLiveData().observe(this, userAdapter::updateData);
        mViewModel.getResultLiveData().observe(this, this::onPasswordUpdateResult);
    }

    private void onPasswordUpdateResult(Boolean result) {
        dismissLoading();
        // On success a toast is shown and the screen finishes. On failure only the failure toast
        // is shown and the list stays open.
        if (result) {
            ToastUtils.show(R.string.plf_set_success);
            finish();
        } else {
            ToastUtils.show(R.string.setting_failed);
        }
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.login_default_pass_update));
    }

    @Override
    public void onUpdate(ForceUpdateDefaultPass.UserInfo params, String newPassword, boolean batchUpdate) {
        // hasInput starts true and the first user with an empty password clears it. An empty list
        // therefore leaves submit enabled.
        boolean hasInput = true;
        for (ForceUpdateDefaultPass.UserInfo userInfo : userAdapter.getData()) {
            // In batch mode every row gets the new password. Otherwise only the row equal to
            // params does.
            if (batchUpdate) {
                userInfo.setPassword(newPassword);
                // 标识用户是否输入了密码
                userInfo.setResult(0);
            }
            // This check also runs in batch mode, so the matching row is set a second time with
            // the same values.
            if (userInfo.equals(params)) {
                userInfo.setPassword(newPassword);
                // 标识用户是否输入了密码
                userInfo.setResult(0);
            }
        }
        // Runs after all edits, so it sees the passwords just set.
        for (ForceUpdateDefaultPass.UserInfo userInfo : userAdapter.getData()) {
            if (TextUtils.isEmpty(userInfo.getPassword())) {
                hasInput = false;
                break;
            }
        }
        // 所有用户都输入密码后才允许提交
        if (submitButton != null) {
            submitButton.setEnabled(hasInput);
        }
        // Refreshes the whole list because any number of rows may have changed.
        userAdapter.notifyDataSetChanged();
    }
}
