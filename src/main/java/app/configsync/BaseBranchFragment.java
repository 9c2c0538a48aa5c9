/*
 * Base fragment for the branch definition and branch settings pages; each subclass supplies
 * loadData and the view model, and the layout is fixed. startDeviceActivity picks a route from the
 * step view model's current step and opens it for a result under REQUEST_CODE. onActivityResult
 * reloads the data when that request comes back with RESULT_OK. viewCreated is set in onCreateView
 * and cleared after a retry, and subclasses show the loading indicator only while it is false.
 */
package app.configsync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.IpdConfigBinding;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import com.velrotia.app.uikit.base.BaseVmFragment;

/**
 * 支路定义和支路设置
 */
public abstract class BaseBranchFragment<VM extends LoadingViewModel> extends BaseVmFragment<BranchStepView, VM, IpdConfigBinding> {
    /**
     * The only request code that onActivityResult answers; any other code, or a result other than
     * RESULT_OK, leaves the data as it is.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * True from onCreateView until the first retry, so the first load after the view is built
     * shows no loading indicator.
     */
    public boolean viewCreated;

    @NonNull
    @Override
    public Class<BranchStepView> getStepClass() {
        return BranchStepView.class;
    }

    public abstract void loadData();

    @Override
    public void onRetry() {
        // loadData runs while viewCreated may still be true, so this retry shows no loading
        // indicator; clearing the flag afterwards makes later reloads show it.
        loadData();
        viewCreated = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_ipd_config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Maps a step number to a route: 1 gives branch definition, 2 gives branch group settings, and
     * any other value, such as 0 or 3, gives branch settings.
     */
    public String getRoutePath(int routePathId) {
        // 支路定义
        if (routePathId == 1) {
            return "/configuration/BranchDefinitionActivity";
        }

        // 支路组设置
        if (routePathId == 2) {
            return "/configuration/BranchGroupSettingsActivity";
        }

        // 支路设置
        return "/configuration/BranchSettingsActivity";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing if the fragment has no activity; otherwise the device type, id and name travel
     * in the bundle under the keys shown.
     */
    public void startDeviceActivity(int devType, int devId, String title) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("device_type_id", devType);
        bundle.putInt("device_id", devId);
        bundle.putString("device_name", title);
        RouterUtils.startActivityForResult(activity, getRoutePath(getStepViewModel().getCurrentStep()), REQUEST_CODE, bundle);
    }
}
