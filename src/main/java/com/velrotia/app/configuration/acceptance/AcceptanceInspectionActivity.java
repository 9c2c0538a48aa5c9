/*
 * Shows the inspection results of one unit, lets the user attach a failure reason to each
 * inspection row, and hands the edited list back to the caller. onCreate reads the title, the
 * inspection list and the caller's index from the intent. initObserver passes unit id, SMU version
 * and unit info to DeviceListViewModel.setup. loadData has the view model assemble list items,
 * which reach the adapter through a diff. A reason confirmed in ReasonInputDialog travels through
 * the view model's infoPair field back to its row. Confirm returns every row's InspectionInfo with
 * the original index as an OK result; cancel just goes back.
 */
package com.velrotia.app.configuration.acceptance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.DeviceListViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.inspection.InspectionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;
import app.alarm.active.BundleSupplier;
import app.monitor.model.ToolbarViewModel;

/**
 * 告警检验页面
 *
 */
@Router(path = "/configuration/AcceptanceInspectionActivity")
public class AcceptanceInspectionActivity extends MVVMLoadingActivity<DeviceListViewModel, ViewDataBinding> {
    /**
     * Section标识
     */
    public static final int TYPE_SECTION = 0;
    /**
     * Row types registered in InspectionAdapter: TYPE_GENERIC_ITEM rows get their bottom margin
     * adjusted, and TYPE_INSPECTION_ITEM rows open the reason dialog.
     */
    public static final int TYPE_GENERIC_ITEM = 1;
    public static final int TYPE_INSPECTION_ITEM = 2;
    public static final String TAG = "AcceptanceInspectionActivity";
    /**
     * Set from the key_data_list extra in onCreate; stays null when that extra is missing or not
     * an ArrayList.
     */
    public ArrayList<InspectionInfo> inspections;
    public String toolBarTitle;
    public TextView bottomLeftView;
    public TextView bottomRightView;
    /**
     * Position given by the caller under key_index, -1 when absent, echoed back unchanged in the
     * result.
     */
    public int index;

    public InspectionAdapter inspectionAdapter;

    private void updateLoadState2(LoadState loadState) {
        // The loading indicator shows only while a load runs and rows are already on screen. For
        // example, a recheck from the toolbar menu with 5 rows shows it, while every other case,
        // including a load with an empty list, dismisses it.
        if (loadState == LoadState.LOADING && inspectionAdapter.getItemCount() > 0) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public Class<DeviceListViewModel> getDefaultVMClass() {
        return DeviceListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acceptance_inspection;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(toolBarTitle)
                .setMenuRes(R.menu.cfg_menu_acceptance_recheck)
                .setMenuItemClickListener(item -> {
                    mViewModel.refresh();
                    return true;
                });
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getLoadStateLiveData().observe(this, this::updateLoadState2);
        mViewModel.getItemsData().observe(this, this::onInspectionsChanged);
        // Receives reasons confirmed in the dialog: the pair holds the row position and the text,
        // which is written into that row's InspectionInfo before the row is redrawn.
        // notifyItemChanged is needed because the diff callback compares only names and values and
        // would not see a changed reason.
        mViewModel.infoPair.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Pair<Integer, String> pair = mViewModel.infoPair.get();
                // A null pair is ignored.
                if (pair != null) {
                    int index = pair.first;
                    String reason = pair.second;
                    inspectionAdapter.data.get(index).getData().setFailureReason(reason);
                    inspectionAdapter.notifyItemChanged(index);
                }
            }
        });
        // With no extras a BundleSupplier bundle is used instead. The reads below then fall back
        // to defaults: unitId becomes 0, and unitInfo stays null unless the extra is a UnitInfo.
        Bundle bundle = Optional.ofNullable(getIntent().getExtras()).orElseGet(new BundleSupplier());
        int unitId = bundle.getInt("PARAM_KEY", 0);
        String smuVersionCode = bundle.getString("PARAM_KEY_1");
        Serializable serializable = bundle.getSerializable("PARAM_KEY_2");
        ImportedConfigFileInfo.UnitInfo unitInfo = null;
        if (serializable instanceof ImportedConfigFileInfo.UnitInfo) {
            unitInfo = (ImportedConfigFileInfo.UnitInfo) serializable;
        }
        mViewModel.setup(unitId, smuVersionCode, unitInfo);
    }

    /**
     * Rows count as the same item when their signal names match and as unchanged when their signal
     * values match. TextUtils.equals treats two nulls as equal, and the failure reason plays no
     * part.
     */
    public static class InspectionDiffCallback extends DiffUtil.ItemCallback<GenericItem<InspectionInfo>> {
        @Override
        public boolean areItemsTheSame(@NonNull GenericItem<InspectionInfo> oldItem,
                                       @NonNull GenericItem<InspectionInfo> newItem) {
            return TextUtils.equals(oldItem.getData().getSigName(), newItem.getData().getSigName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull GenericItem<InspectionInfo> oldItem,
                                          @NonNull GenericItem<InspectionInfo> newItem) {
            return TextUtils.equals(oldItem.getData().getSigValue(), newItem.getData().getSigValue());
        }
    }

    /**
     * 告警适配器
     */
    public class InspectionAdapter extends MultiTypeAdapter<GenericItem<InspectionInfo>> {
        public InspectionAdapter() {
            super(null, 0);
            addItemType(TYPE_GENERIC_ITEM, R.layout.item_multi_type_generic_item);
            addItemType(TYPE_INSPECTION_ITEM, R.layout.item_acceptance_inspection);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, GenericItem<InspectionInfo> item) {
            super.convert(holder, item);
            if (item.getItemType() == TYPE_GENERIC_ITEM) {
                ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.item_generic_layout);
                if (layout == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // marginBottom is given in dp and converted to pixels for the current display
                    // before it is written back to the layout.
                    marginLayoutParams.bottomMargin = DisplayUtils.dp2px(layout.getContext(), item.getMarginBottom());
                    layout.setLayoutParams(marginLayoutParams);
                }
            } else {
                // Every inspection row opens the reason dialog when tapped.
                holder.getBinding().getRoot().setOnClickListener(view -> showReasonDialog(item, holder, view));
            }
        }

        private void showReasonDialog(GenericItem item, BaseBindingViewHolder holder, View view) {
            InspectionInfo data = (InspectionInfo) item.getData();
            // The holder's layout position at tap time becomes the index that returns from the
            // dialog and selects the row to update.
            ReasonInputDialog dialog = ReasonInputDialog.newInstance(holder.getLayoutPosition(),
                    data.getSigName(), data.getFailureReason());
            dialog.setListener(this::onReasonConfirmed);
            showDialogFragment(dialog, "reason_input_dialog");
        }

        public final void onReasonConfirmed(int position, String content) {
            // A new Pair is set on every confirmation, so the observable field always changes. The
            // callback in initObserver therefore runs even when the same text is entered again.
            mViewModel.infoPair.set(new Pair<>(position, content));
        }
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        bottomLeftView = mRootView.findViewById(R.id.bottom_left_tv);
        bottomRightView = mRootView.findViewById(R.id.bottom_right_tv);

        recyclerView.setAdapter(inspectionAdapter = createAdapter());
        // The diff callback is installed right after the adapter is created, before
        // onInspectionsChanged feeds it lists through setDiffNewData.
        inspectionAdapter.setDiffCallback(new InspectionDiffCallback());
    }

    /**
     * 创建适配器
     *
     * @return InspectionAdapter
     */
    public InspectionAdapter createAdapter() {
        return new InspectionAdapter();
    }

    @Override
    public void loadData() {
        // The list taken from the intent goes to the view model, which publishes the built rows
        // through getItemsData.
        mViewModel.assembleItems(inspections);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so toolBarTitle, inspections and index are set
        // before any base-class setup that runs inside it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolBarTitle = bundle.getString("toolBarTitle", "");
            Serializable serializable = bundle.getSerializable("key_data_list");
            if (serializable instanceof ArrayList) {
                try {
                    this.inspections = (ArrayList<InspectionInfo>) serializable;
                } catch (ClassCastException e) {
                    AppLogger.error(TAG, "The inspections parsed failed.");
                }
            }
            index = bundle.getInt("key_index", -1);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 监听inspections
     */
    public void onInspectionsChanged(@NonNull List<GenericItem<InspectionInfo>> items) {
        inspectionAdapter.setDiffNewData(items);
    }

    public void onInspectionsRefreshed(@NonNull List<GenericItem<InspectionInfo>> items) {
        inspectionAdapter.setDiffNewData(items);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        bottomLeftView.setOnClickListener(this::onCancelClick);
        bottomRightView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        // The result is set before going back so it is in place when the activity finishes.
        returnResult();
        onBackPressed();
    }

    public final void returnResult() {
        List<GenericItem<InspectionInfo>> data = inspectionAdapter.data;
        // With no rows no OK result is set.
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        ArrayList<InspectionInfo> list = new ArrayList<>();
        // One InspectionInfo is collected per adapter row, in list order, carrying any reasons
        // written through the dialog.
        data.forEach(genericItem -> {
            list.add(genericItem.getData());
        });
        Intent intent = new Intent();
        intent.putExtra("key_index", index);
        intent.putExtra("key_data_list", list);
        setResult(Activity.RESULT_OK, intent);
    }
}
