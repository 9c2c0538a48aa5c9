/*
 * Acceptance step listing cameras; each row is examined in CameraExamActivity, and its result is
 * saved into the step's cached equipment map. CameraListViewModel supplies the items and the load
 * state, and every type-1 item that already has data is saved at once. Tapping a row starts the
 * exam screen with the row index and any earlier result. onActivityResult writes the returned
 * Boolean back, saves it, and enables forward only when no type-1 row is left without data. An
 * EMPTY or ERROR load state enables forward outright.
 */
package acceptance.ui;

import app.configuration.databinding.AcceptanceSoundLightCameraBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.acceptance.CameraExamActivity;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.views.step.StepController;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Optional;

/**
 * 验收步骤中的声光系统与摄像机
 */
public class SoundLightCameraFragment extends AcceptanceStepBaseFragment<CameraListViewModel, AcceptanceSoundLightCameraBinding> {
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_ITEM = 1;

    /**
     * Request code that onActivityResult checks before handling a returned result.
     */
    public static final int REQUEST_CODE_CAMERA_EXAM = 393;

    public CameraExamAdapter adapter;

    /**
     * Used by getItemAt as the fallback when the adapter gives null for a position.
     */
    public static GenericItem createEmptyItem() {
        return newEmptyItem();
    }

    public static GenericItem newEmptyItem() {
        return new GenericItem<>("");
    }

    public static boolean isPlaceholderItem(GenericItem item) {
        // A camera row whose exam result is still unset.
        return (item.getItemType() == TYPE_ITEM) && (item.getData() == null);
    }

    public static boolean isEmptyItem(GenericItem item) {
        return isPlaceholderItem(item);
    }

    @Override
    public Class<CameraListViewModel> getDefaultVMClass() {
        return CameraListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_acceptance_sound_light_camera;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        viewModel.getCameraItems().observe(getViewLifecycleOwner(), this::onItemsChanged);
    }

    private void onLoadStateChanged(LoadState state) {
        // With no cameras to check, the step is not blocked.
        if (state == LoadState.EMPTY || state == LoadState.ERROR) {
            getStepController().setForwardEnabled(true);
        }
    }

    private void onItemsChanged(List<GenericItem<Boolean>> genericItems) {
        updateAdapterList(genericItems);
        applyCheckedItems(genericItems);
    }

    /**
     * 保存已有检查结果的条目
     *
     * @param genericItems 通用条目集合
     */
    public void applyCheckedItems(List<GenericItem<Boolean>> genericItems) {
        if (CollectionUtil.isNotEmpty(genericItems)) {
            for (GenericItem<Boolean> item : genericItems) {
                // Rows without a result and the type-2 footer are skipped.
                if (item.getItemType() == TYPE_ITEM && item.getData() != null) {
                    saveEquipsCanWork(item);
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = createAdapter();
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry an Intent for this request code are handled.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != REQUEST_CODE_CAMERA_EXAM) {
            return;
        }
        int index = data.getIntExtra("key_index", -1);
        // A negative index, including the -1 default when key_index is absent, is dropped.
        if (index < 0 || index > adapter.getItemCount()) {
            return;
        }
        GenericItem<Boolean> item = getItemAt(index);
        // A missing PARAM_KEY extra counts as true.
        boolean checked = data.getBooleanExtra("PARAM_KEY", true);
        item.setData(checked);
        saveEquipsCanWork(item);
        adapter.notifyItemChanged(index);
        // True if any camera row still lacks a result; forward is enabled only when none does.
        // Example: rows with results true, null and false give true here, so forward stays off.
        boolean isAllNotEmpty = adapter.items.stream().anyMatch(SoundLightCameraFragment::isEmptyItem);
        getStepController().setForwardEnabled(!isAllNotEmpty);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final GenericItem<Boolean> getItemAt(int index) {
        // Never returns null: an empty item is substituted when adapter.getItem yields null.
        return Optional.ofNullable(adapter.getItem(index)).orElseGet(SoundLightCameraFragment::createEmptyItem);
    }

    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        FragmentActivity activity = getActivity();
        // If the fragment is not attached to an activity, the click is ignored.
        if (activity == null) {
            return;
        }
        GenericItem<Boolean> item = getItemAt(position);
        Intent intent = new Intent(activity, getTargetActivity());
        // The row value serves as the exam screen's title and, through saveEquipsCanWork, as the
        // key in the equipment map.
        intent.putExtra("toolBarTitle", item.getValue());
        intent.putExtra("key_index", position);
        // An earlier result is passed only when the row already has one.
        if (item.getData() != null) {
            intent.putExtra("PARAM_KEY", item.getData() ? 1 : 0);
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA_EXAM);
    }

    /**
     * 更新列表数据
     *
     * @param items 条目集合
     */
    public void updateAdapterList(@NonNull List<GenericItem<Boolean>> items) {
        adapter.updateData(items);

    }

    @Override
    public void showSmuVersion() {
        // The step's cached SMU version code selects which camera list is loaded.
        viewModel.loadCameras(stepViewModel.getCacheData().getSmuVersionCode());
    }

    /**
     * 保存摄像机是否可用
     *
     * @param genericItem 摄像机条目
     */
    public void saveEquipsCanWork(GenericItem<Boolean> genericItem) {
        // Keyed by the row value, so rows with the same value share one entry and the later write
        // wins.
        stepViewModel.getCacheData().getEquipsCanWorkMap().put(genericItem.getValue(), genericItem.getData());
    }

    @Override
    public void initStepController(StepController controller) {
        // Forward stays off until every camera has a result or the load ends EMPTY or ERROR.
        controller.setForwardEnabled(false);
    }

    /**
     * 替换摄像机list
     *
     * @param items 条目集合
     */
    public void replaceAdapterList(@NonNull List<GenericItem<Boolean>> items) {
        adapter.updateData(items);
    }

    public CameraExamAdapter createAdapter() {
        return new CameraExamAdapter();
    }

    public Class<? extends AppCompatActivity> getTargetActivity() {
        return CameraExamActivity.class;
    }

    /**
     * 摄像机列表的适配器
     */
    public static class CameraExamAdapter extends MultiTypeAdapter<GenericItem<Boolean>> {
        public CameraExamAdapter() {
            super(null, 0);
            addItemType(TYPE_ITEM, R.layout.item_acceptance_camera_exam);
            addItemType(2, R.layout.item_hint_footer);
        }
    }
}
