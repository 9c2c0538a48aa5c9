/*
 * Shows the branch tree in a RecyclerView through ConfigTreeAdapter. loadData asks BranchViewModel
 * to load, and the observed getBranchSections data reaches handleData, which replaces the adapter
 * list and dismisses loading. Tapping a device calls openDevice, which opens the page for the
 * current step through the base class. The adapter exists only after initView, so disableSelectAll
 * and the list setters need initView to have run first.
 */
package app.configsync;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.step.StepController;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 支路定义
 */
public class BranchDefinitionFragment extends BaseBranchFragment<BranchViewModel> {
    public ConfigTreeAdapter adapter;

    @Override
    public void loadData() {
        if (!viewCreated) {
            showLoading();
        }

        viewModel.loadData();
    }

    @Override
    public Class<BranchViewModel> getDefaultVMClass() {
        return BranchViewModel.class;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getBranchSections().observe(getViewLifecycleOwner(), this::handleData);
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        adapter = new ConfigTreeAdapter(this::openDevice);
        recyclerView.setAdapter(adapter);
        setLayoutColor(R.color.white);
    }

    /**
     * On step 1 the controller keeps its defaults; on any other step the forward button reads as
     * completion, and pressing it finishes the host activity and returns false so the press is not
     * intercepted.
     */
    @Override
    public void initStepController(StepController stepController) {
        if (stepController.getStep() == 1) {
            return;
        }
        stepController.setForwardText(getString(R.string.uikit_completion));
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                activityOf(BranchDefinitionFragment.this).finish();
                return false;
            }
        });
    }

    public final void openDevice(int devType, int devId, String title) {
        startDeviceActivity(devType, devId, title);
    }

    /**
     * Checks for null because the adapter is created in initView; initView calls this only after
     * it builds the adapter.
     */
    public void setLayoutColor(int colorId) {
        if (adapter != null) {
            adapter.updateItem(colorId);
        }
    }

    public void disableSelectAll() {
        adapter.setExpanded(false);
    }

    public void setBranchItems(@NonNull List<BaseNode> branchItems) {
        adapter.setList(branchItems);
    }


    public void setBranchItemsCopy(@NonNull List<BaseNode> branchItems) {
        adapter.setList(branchItems);
    }

    /**
     * Static accessor that lets the anonymous step interceptor reach the fragment's activity.
     */
    public static Activity activityOf(BranchDefinitionFragment f) {
        return f.mActivity;
    }

    private void handleData(List<BaseNode> treeNodes) {
        setBranchItems(treeNodes);
        dismissLoading();
    }

}
