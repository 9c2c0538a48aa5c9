/*
 * Fragment that shows branch tree nodes in a RecyclerView through a BenchPresenterFactory adapter,
 * which initView creates. setBranchItems replaces the adapter's rows. A row callback passes its
 * devTypeId, deviceId and title to startDeviceActivity. getRoutePath maps a step index to an
 * activity route.
 */
package app.site.business;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;

import app.configsync.BranchDefinitionFragment;
import app.log.AppLogger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.lanlerio.BenchPresenterFactory;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 配电柜回路设置页
 */
public class BranchFragment extends BranchDefinitionFragment {
    public static final String TAG = "LanleRioBranchFragment";

    /**
     * Stays null until initView runs, so setBranchItems checks it before use.
     */
    public BenchPresenterFactory adapter;

    /**
     * 更新列表
     *
     * @param treeNodes 回路柜信息列表
     */
    @Override
    public void setBranchItems(@NonNull List<BaseNode> treeNodes) {
        // An empty list returns early, so the adapter keeps its previous rows instead of being
        // cleared.
        if (Kits.isEmpty(treeNodes)) {
            return;
        }
        // Items delivered before initView has created the adapter are dropped, not queued.
        BaseQuickAdapter branchAdapter = adapter;
        if (branchAdapter != null) {
            branchAdapter.setList(treeNodes);
        }
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        // The lambda forwards the row's devTypeId, deviceId and title unchanged to
        // startDeviceActivity.
        adapter = new BenchPresenterFactory((devTypeId, deviceId, title) -> startDeviceActivity(devTypeId, deviceId, title), 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_branch;
    }

    @Override
    public String getRoutePath(int index) {
        String path;
        // Index 1 and index 2 select their own routes; every other value, including 0 or a
        // negative number, falls through to the branch settings route.
        if (index == 1) {
            path = "/st/StLiBatteryFindActivity";
        } else if (index == 2) {
            path = "/business/LanleRioBranchGroupSettingsActivity";
        } else {
            path = "/business/LanleRioBranchSettingsActivity";
        }
        AppLogger.info(TAG, "getStepActivityUrl step: " + index + " url: " + path);
        return path;
    }
}
