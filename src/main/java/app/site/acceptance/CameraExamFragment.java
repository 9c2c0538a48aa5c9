/*
 * Customises the shared camera test screen, SoundLightCameraFragment. Its adapter inflates this
 * module's camera row layout for type 1. After the base binding has run, each type-1 row gets a
 * background and divider chosen from its neighbours. initView also registers a different default
 * empty layout.
 */
package app.site.acceptance;

import androidx.annotation.NonNull;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.monitor.model.LoadingLayout;

import acceptance.ui.SoundLightCameraFragment;

/**
 * 摄象头测试
 */
public class CameraExamFragment extends SoundLightCameraFragment {
    @Override
    public SoundLightCameraFragment.CameraExamAdapter createAdapter() {
        return new CameraExamAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this module's empty-view layout through LoadingLayout's static setter, after
        // the base setup has run.
        LoadingLayout.setDefaultEmptyLayout(R.layout.uikit_empty_view3);
    }

    /**
     * 适配器
     * 给每行设置背景和分割线
     */
    public static class CameraExamAdapter extends SoundLightCameraFragment.CameraExamAdapter {

        public CameraExamAdapter() {
            addItemType(1, R.layout.site_hm_item_acceptance_camera_exam);
        }

        private void applyItemBackground(BaseBindingViewHolder holder, GenericItem<Boolean> item) {
            // Example: view types [1,1,1] make index 0 first only, index 1 neither first nor last,
            // and index 2 last only. A lone type-1 row is both first and last.
            int position = items.indexOf(item);
            boolean isFirst = position == 0 || getItemViewType(position - 1) != 1;
            boolean isLast = position == items.size() - 1 || getItemViewType(position + 1) != 1;
            ItemBackgroundHelper.applyBackgroundByPosition(holder.getBinding().getRoot(), isFirst, isLast);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericItem<Boolean> item) {
            super.bindItem(holder, item);
            // Only camera rows of type 1 get the positional background; other types keep the base
            // binding.
            if (item.getItemType() != 1) {
                return;
            }
            applyItemBackground(holder, item);
        }

    }

}
