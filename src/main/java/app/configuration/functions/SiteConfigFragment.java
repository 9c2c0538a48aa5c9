/*
 * Shows the site configuration list in one of two modes, chosen by a boolean argument under the
 * key "/configuration/SiteConfigFragment". In view mode, loadData asks OperationViewModel whether
 * the user may perform PARAMETER_SETTING, and the answer turns the edit and save flags on or off.
 * The edit button opens the edit activity for a result with that argument set to true, and any
 * returned result reloads the list. In edit mode the permission check is skipped, and an item with
 * a pending temp value is drawn in red. Submitting is refused when the voltage range check reports
 * a failure.
 */
package app.configuration.functions;

import app.configuration.databinding.SiteConfigFragmentBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.uikit.databinding.CommonConfigurableItemBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import app.configuration.support.SignalSettingHelper;
import app.log.AppLogger;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import app.ui.settings.CommonSettingAdapter;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import app.viewmodel.OperationViewModel;

import java.util.Optional;

/**
 * site config
 */
@Router(path = "/configuration/SiteConfigFragment")
public class SiteConfigFragment extends UnitedSettingFragment<ViewDataBinding> {
    /**
     * 请求code，用于进入编辑界面后返回刷新界面
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * log tag
     */
    public static final String TAG = "SiteConfigFragment";

    /**
     * Permission checker, created in initViewModel and observed in initObserver.
     */
    public OperationViewModel viewModel4;
    /**
     * Cached cast of mDataBinding, filled lazily by getDataBinding.
     */
    public SiteConfigFragmentBinding dataBinding;

    /**
     * control edit flag
     */
    public boolean editable;

    /**
     * Bundle.getBoolean yields false when the key is absent, so only an explicit true turns on
     * edit mode.
     */
    public static Boolean getEditFlag(Bundle bundle) {
        return bundle.getBoolean("/configuration/SiteConfigFragment");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A fragment with no arguments at all also ends up in view mode.
        editable = Optional.ofNullable(getArguments())
                .map(SiteConfigFragment::getEditFlag)
                .orElse(false);
        if (editable) {
            // Adds the item_enable_edit entry to the base class's params only in edit mode.
            getParams().put("item_enable_edit", "item_enable_edit");
        }
        setEditEnabled(editable);
        // The edit page writes its pending values as one batch through Confirm (a control is set alone).
        int batchButtons = editable && !mIsSingleSetting ? View.VISIBLE : View.GONE;
        mRootView.findViewById(R.id.tvConfirm).setVisibility(batchButtons);
        mRootView.findViewById(R.id.tvCancel).setVisibility(batchButtons);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The permission answer arrives asynchronously after loadData calls checkOperation.
        viewModel4.getOperationResult().observe(getViewLifecycleOwner(), this::updateUserOperationPermission);
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new CommonSettingAdapter<ICommonSettingData>() {
            @Override
            public boolean interceptBind(DataBindingViewHolder viewHolder, int position, int viewType,
                    ICommonSettingData itemData) {
                // Section rows and non-signal items keep their colors. A signal item with a
                // pending temp value is shown in red and otherwise in grey. The method always
                // returns false.
                if (viewType != Type.SECTION.ordinal() && itemData instanceof SignalSettingData) {
                    if (((SignalSettingData) itemData).getTempValue() != null) {
                        viewHolder.bindingAs(CommonConfigurableItemBinding.class).valueText
                                .setTextColor(mActivity.getColor(R.color.color_red));
                    } else {
                        viewHolder.bindingAs(CommonConfigurableItemBinding.class).valueText
                                .setTextColor(mActivity.getColor(R.color.color_666));
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel4 = createViewModel(OperationViewModel.class);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Edit mode skips the permission query; its flags come from the argument instead.
        if (!editable) {
            viewModel4.checkOperation(OperationType.PARAMETER_SETTING);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any result, whatever the request or result code, so changes made in the
        // edit activity show up.
        loadData();
    }

    @Override
    public ViewGroup getLoadingRootView() {
        return getDataBinding().rootLayout;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mRootView.findViewById(R.id.toEdit).setOnClickListener(this::onEditButtonClick);
    }

    @Override
    public void submitSettings() {
        // When the check returns true, submission stops here and the base submitSettings never
        // runs.
        boolean checkFailed = SignalSettingHelper.validateVoltageRange(getSettingAdapter().getSourceItems());
        if (checkFailed) {
            return;
        }
        super.submitSettings();
    }

    /**
     * start SiteConfig Activity
     *
     * @param view view
     */
    private void onEditButtonClick(View view) {
        AppLogger.info(TAG, "registerListener user click edit button, start activity.");
        // Copies the current arguments so the edit page gets the same context, then forces the
        // edit flag to true and names the fragment it should host.
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        bundle.putBoolean("/configuration/SiteConfigFragment", true);
        bundle.putString("target_fragment_url", getTargetFragmentUrl());
        RouterUtils.startActivityForResult(mActivity, getTargetActivityUrl(), REQUEST_CODE, bundle);
    }

    /**
     * Overridable routes for the edit activity and for the fragment it hosts.
     */
    public String getTargetActivityUrl() {
        return "/configuration/SiteConfigActivity";
    }

    public String getTargetFragmentUrl() {
        return "/configuration/SiteConfigFragment";
    }

    @Override
    public void onSingleOperationStatus(Boolean isSuccess) {
        AppLogger.info(TAG, "handleSingleOperationStatus isSuccess: " + isSuccess);
        // Only a successful single-item write reloads; a failure is only logged.
        if (isSuccess) {
            loadData();
        }
    }

    @Override
    public void onOperationResult(Boolean isSuccess) {
        // Success reloads the list; failure only hides the loading view.
        if (isSuccess) {
            loadData();
        } else {
            dismissLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_site_config;
    }

    public final SiteConfigFragmentBinding getDataBinding() {
        // Returns null when mDataBinding is not a SiteConfigFragmentBinding.
        if (dataBinding == null && mDataBinding instanceof SiteConfigFragmentBinding) {
            dataBinding = ((SiteConfigFragmentBinding) mDataBinding);
        }
        return dataBinding;
    }

    /**
     * On the layout binding, secondFlag carries the save state and firstFlag the edit state.
     */
    public void setSaveEnabled(boolean enabled) {
        getDataBinding().setSecondFlag(enabled);
    }

    public void setEditEnabled(boolean enabled) {
        getDataBinding().setFirstFlag(enabled);
    }

    public final void updateUserOperationPermission(Boolean havePermission) {
        // A null answer leaves both flags as they were.
        if (havePermission == null) {
            AppLogger.error(TAG, "setUserOperationPermission havePermission is null");
            return;
        }
        // Edit and save are granted or revoked together.
        if (havePermission) {
            setEditEnabled(true);
            setSaveEnabled(true);
        } else {
            setEditEnabled(false);
            setSaveEnabled(false);
        }
    }
}
