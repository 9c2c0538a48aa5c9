/*
 * Lists the ways to open a site and runs the one the user taps. The default view model loads the
 * site types into the adapter. Type 301 opens the guide screen. Type 302 asks a second view model,
 * openSiteViewModel, whether a config file exists, then shows a replace or an import dialog.
 * Picking a file in the file manager leads to an import, then a forced parse, and the parsed file
 * info opens the site screen. openSiteViewModel is created in initObserver, so every callback and
 * click that uses it needs that step to have run first.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.ItemOpenSiteBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.ConfigFileViewModel;
import app.viewmodel.OpenSiteViewModel;

import java.util.List;

/**
 * 进入拓扑首页Activity
 */
@Router(path = "/configuration/OpenSiteHomeActivity")
public class OpenSiteHomeActivity extends MVVMLoadingActivity<OpenSiteViewModel, ViewDataBinding> {
    /**
     * 文件管理跳转请求码
     */
    public static final int FILE_MANAGER_REQUEST_CODE = 0x10;

    /**
     * Null until initData runs, so a site-type response delivered before then cannot reach it.
     */
    public SimpleListAdapter<OpenSiteTypeInfo> adapter;
    /**
     * Despite its name this is the ConfigFileViewModel that drives the file check, the import and
     * the parse, not the default OpenSiteViewModel in mViewModel.
     */
    public ConfigFileViewModel openSiteViewModel;

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        adapter = createAdapter();
        getOpenSiteRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_site_home;
    }

    @Override
    public Class<OpenSiteViewModel> getDefaultVMClass() {
        return OpenSiteViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.open_site));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // ViewModelProvider scoped to this activity returns the same instance for as long as the
        // activity scope lives, so observers and clicks share one view model.
        openSiteViewModel = new ViewModelProvider(this).get(ConfigFileViewModel.class);
        openSiteViewModel.getFileExisted().observe(this, this::onFileCheckResult);
        openSiteViewModel.getImportSuccess().observe(this, this::onRefreshFlagChanged);
        openSiteViewModel.getImportedFileInfo().observe(this, this::onImportedFileReady);
        mViewModel.getSiteTypes().observe(this, this::onOpenSiteTypesLoaded);
    }

    public final void onFileCheckResult(Boolean existed) {
        // A null value carries no result and is ignored, so no dialog opens.
        if (existed == null) {
            return;
        }

        if (existed) {
            showReplaceHintDialog();
        } else {
            showImportHintDialog();
        }
    }

    private void onRefreshFlagChanged(Boolean refreshFlag) {
        // Only true starts the forced parse, and null and false do nothing; the parsed file then
        // comes back through onImportedFileReady.
        if (refreshFlag != null && refreshFlag) {
            openSiteViewModel.parseConfigFileForced();
        }
    }

    public final void onImportedFileReady(ImportedConfigFileInfo importedFile) {
        if (importedFile != null) {
            startOpenSiteActivity(importedFile);
        }
    }

    private void onOpenSiteTypesLoaded(BaseResponse<List<OpenSiteTypeInfo>> response) {
        if (response == null) {
            return;
        }

        // Any non-zero code counts as failure: the server message is toasted and the list keeps
        // its previous contents.
        if (response.getCode() != 0) {
            ToastUtils.show(response.getMsg());
            return;
        }
        adapter.updateData(response.getData());
    }

    @Override
    public void loadData() {
        mViewModel.loadOpenSiteTypes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a data intent is handled, and the request code is not compared; the
        // picked path is read from the extra keyed by the file-manager route and handed to the
        // import as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
            openSiteViewModel.importConfigFileAndReplace(path);
        }
    }

    public SimpleListAdapter<OpenSiteTypeInfo> createAdapter() {
        // The anonymous subclass only adds its own binding work on top of the base bind of the
        // item layout.
        SimpleListAdapter<OpenSiteTypeInfo> result = new SimpleListAdapter<OpenSiteTypeInfo>(R.layout.item_open_site) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemOpenSiteBinding binding = holder.bindingAs(ItemOpenSiteBinding.class);
                binding.setTypeInfo(getItem(position));
                // Passing this activity into the item binding gives the row layout access to its
                // public methods.
                binding.setHomeActivity(OpenSiteHomeActivity.this);
                // Applies the new variables at once rather than on the next frame, so a recycled
                // row does not briefly show the previous item.
                binding.executePendingBindings();
            }
        };
        return result;
    }

    /**
     * 检测所选开局方式并执行相应操作
     * 引导开局：跳转开局引导界面
     * 导入拓扑：检查账户下是否有拓扑文件，有则提示替换，无则提示导入
     *
     * @param info info
     */
    public void onOpenSiteTypeClicked(OpenSiteTypeInfo info) {
        // info must be non-null, and openSiteViewModel must already exist for type 302; any other
        // type code is ignored.
        switch (info.getOpenSiteType()) {
            case 301:
                RouterUtils.startActivity("/configuration/OpenSiteGuideActivity");
                break;
            case 302:
                openSiteViewModel.checkFileExisted();
                break;
            default:
        }
    }

    public ConfigFileViewModel getOpenSiteViewModel() {
        return openSiteViewModel;
    }

    public RecyclerView getOpenSiteRecyclerView() {
        return findViewById(R.id.open_site_RecycleView);
    }

    public void startOpenSiteActivity(ImportedConfigFileInfo importedFile) {
        Bundle extras = new Bundle();
        // The route target receives the imported file info under "key_extra", which needs
        // ImportedConfigFileInfo to be Serializable.
        extras.putSerializable("key_extra", importedFile);
        RouterUtils.startActivity("/configuration/OpenSiteActivity", extras);
    }

    /**
     * 显示导入提示框
     */
    public void showImportHintDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.hint_the_open_site_config_xml_file_not_detected);
        builder.rightButtonText = getString(R.string.import_right_now);
        // The only action here opens the file manager, whose result is handled in
        // onActivityResult.
        builder.confirmListener = this::startFileManager;
        builder.show(getSupportFragmentManager(), "importing_hint_dialog");
    }

    /**
     * 显示替换提示框
     */
    public void showReplaceHintDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.hint_the_open_site_config_xml_file_is_existed);
        builder.leftButtonText = getString(R.string.net_no_msg);
        builder.rightButtonText = getString(R.string.net_yes_msg);
        // Two choices: baseListener re-parses the file already on the account, and confirmListener
        // opens the file manager to pick a replacement.
        builder.baseListener = this::onReplaceConfirmed;
        builder.confirmListener = this::startFileManager;
        builder.show(getSupportFragmentManager(), "replacement_hint_dialog");
    }

    public final void onReplaceConfirmed() {
        openSiteViewModel.parseConfigFileForced();
    }

    /**
     * 启动文件管理选择文件
     */
    public void startFileManager() {
        // The picked file comes back through onActivityResult tagged with
        // FILE_MANAGER_REQUEST_CODE.
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY",
                FILE_MANAGER_REQUEST_CODE);
    }
}
