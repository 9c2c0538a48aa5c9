/*
 * Dialog that shows upgrade progress from the UpgradeViewModel shared with the host activity and
 * starts the upgrade once. On first creation it picks the total package from the given list and
 * passes it, with the task id, to dealUpgrade. A dialog recreated from saved state only binds the
 * view model, and tapping the title or the message dismisses it.
 */
package app.configuration.functions;

import app.configuration.databinding.UpgradingDialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.viewmodel.UpgradeViewModel;

import java.util.List;
import java.util.Optional;

/**
 * 升级中弹框
 */
public class UpgradingDialogFragment extends BaseBindingDialogFragment<UpgradingDialogBinding> {
    public UpgradeViewModel upgradeViewModel;

    /**
     * May be null, as with the no-argument constructor; a null list makes dealUpgrade receive a
     * null package.
     */
    public final List<UpgradePackageInfo> upgradePackages;
    public String taskId;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * starts no upgrade and shows the progress of the one already started.
     */
    public UpgradingDialogFragment() {
        this(null, null);
    }

    public UpgradingDialogFragment(String taskId, List<UpgradePackageInfo> upgradePackages) {
        this.taskId = taskId;
        this.upgradePackages = upgradePackages;
        // Applied in both constructors, including the one the system uses when recreating the
        // dialog.
        setCanKeyCancel(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrading;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);

        binding.titleView.setOnClickListener(this::onCancelClicked);
        binding.messageView.setOnClickListener(this::onCloseClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; because the view model is shared with it, a
        // recreated dialog binds to the same upgrade state.
        upgradeViewModel = new ViewModelProvider((FragmentActivity) context).get(UpgradeViewModel.class);
    }

    public static UpgradePackageInfo getTotalPackage(List<UpgradePackageInfo> packages) {
        // Returns the first package marked as total, or null if there is none; the list itself
        // must not be null.
        return packages.stream().filter(UpgradePackageInfo::isTotalPackage).findFirst().orElse(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setItem(upgradeViewModel);

        // The upgrade is started when the dialog is first shown, not again when the system
        // recreates it.
        if (savedInstanceState != null) {
            return;
        }
        UpgradePackageInfo upgradePackageInfo = Optional.ofNullable(upgradePackages)
            .map(UpgradingDialogFragment::getTotalPackage).orElse(null);
        upgradeViewModel.dealUpgrade(taskId, upgradePackageInfo);
    }
}
