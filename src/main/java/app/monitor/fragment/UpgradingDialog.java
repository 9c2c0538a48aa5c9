/*
 * Shows upgrade progress in a dialog that keys cannot cancel, and starts the upgrade of a given
 * task once. The view model is scoped to the parent fragment when there is one, else to the host
 * activity, else to the dialog itself, so the layout shares that owner's upgrade state. On the
 * first view creation, the total package is picked from the package list and passed with the task
 * id to upgradeFile. Both buttons only dismiss the dialog.
 */
package app.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.functions.PmCheckUpgradeViewModel;
import app.monitor.databinding.PmDialogUpgradingBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.List;
import java.util.Optional;

/**
 * 升级弹框
 */
public class UpgradingDialog extends BaseBindingDialogFragment<PmDialogUpgradingBinding> {
    /**
     * Set only by the constructors, so both fields are null when the system recreates the dialog
     * through the no-argument constructor.
     */
    public final String upgradeTaskId;

    public final List<UpgradePackageInfo> upgradePackages;

    public PmCheckUpgradeViewModel viewModel;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * starts no upgrade and shows the progress of the one already started.
     */
    public UpgradingDialog() {
        this(null, null);
    }

    /**
     * 构造方法
     *
     * @param upgradeTaskId   升级任务id
     * @param upgradePackages 升级包列表
     */
    public UpgradingDialog(String upgradeTaskId, List<UpgradePackageInfo> upgradePackages) {
        this.upgradeTaskId = upgradeTaskId;
        this.upgradePackages = upgradePackages;

        // 设置禁止被dismiss
        setCanKeyCancel(false);
    }

    /**
     * Nothing in either button handler calls the view model.
     */
    private void onConfirmClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_dialog_upgrading;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);

        binding.cancelText.setOnClickListener(this::onConfirmClick);
        binding.confirmText.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final Fragment parentFragment = getParentFragment();
        // onAttach runs before onViewCreated, so viewModel is ready when the layout binds it.
        if (parentFragment != null) {
            viewModel = new ViewModelProvider(parentFragment).get(PmCheckUpgradeViewModel.class);
        } else if (context instanceof FragmentActivity) {
            viewModel = new ViewModelProvider((FragmentActivity) context).get(PmCheckUpgradeViewModel.class);
        } else {
            viewModel = new ViewModelProvider(this).get(PmCheckUpgradeViewModel.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding is set on every creation, recreated or not, so progress shows even when the
        // upgrade is not started again.
        binding.setUpgradeViewModel(viewModel);
        // The upgrade is started when the dialog is first shown, not again when the system
        // recreates it. A null package list passes a null total package to upgradeFile.
        if (savedInstanceState != null) {
            return;
        }
        UpgradePackageInfo totalPackage = Optional.ofNullable(upgradePackages)
            .map(UpgradingDialog::getTotalPackage)
            .orElse(null);
        viewModel.upgradeFile(upgradeTaskId, totalPackage);
    }

    /**
     * Takes a raw List so it can back TotalPackageFunction and the Optional.map call; elements
     * that are not UpgradePackageInfo throw ClassCastException in the loop.
     */
    public static UpgradePackageInfo getTotalPackage(List list) {
        return findTotalPackage(list);
    }

    /**
     * A linear scan that returns the first package whose isTotalPackage is true, so [diff, total1,
     * total2] gives total1. It returns null when nothing matches or the list is empty.
     */
    private static UpgradePackageInfo findTotalPackage(List<UpgradePackageInfo> upgradePackageInfos) {
        for (UpgradePackageInfo totalPackage : upgradePackageInfos) {
            if (totalPackage.isTotalPackage()) {
                return totalPackage;
            }
        }
        return null;
    }
}
