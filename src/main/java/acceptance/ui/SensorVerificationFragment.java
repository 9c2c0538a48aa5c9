/*
 * Acceptance step where the user confirms each sensor entry by typing a number. The view model's
 * sensor items feed the adapter. Tapping a type-1 row opens CommonSettingDialog, whose result
 * becomes that item's value, and refreshNextEnabled then recomputes whether the step may go
 * forward. Forward starts disabled and is enabled only when every type-1 item's value equals its
 * SensorSettingItem item value.
 */
package acceptance.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepController;

import app.inspection.SensorSettingItem;

import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import domain.model.DomainRangeParams;

import java.util.List;

/**
 * 验收步骤中的传感器验证对应的fragment
 */
public class SensorVerificationFragment extends AcceptanceStepBaseFragment<SensorNumCheckViewModel, ViewDataBinding> {
    /**
     * Created in initView; updateItems, refreshNextEnabled and the dialog callback use it, so they
     * rely on initView having run.
     */
    public SensorVerificationAdapter adapter;

    /**
     * Observer target for the view model's sensor items.
     */
    public void updateItems(@NonNull List<GenericItem<SensorSettingItem>> items) {
        adapter.updateData(items);
    }

    public void replaceItems(@NonNull List<GenericItem<SensorSettingItem>> items) {
        adapter.updateData(items);
    }

    public SensorVerificationAdapter createAdapter() {
        return new SensorVerificationAdapter();
    }

    @Override
    public Class<SensorNumCheckViewModel> getDefaultVMClass() {
        return SensorNumCheckViewModel.class;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_acceptance_sensor_verification;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observation is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getSensorItems().observe(getViewLifecycleOwner(), this::updateItems);
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showSmuVersion() {
        // Sensor items are loaded from the step's cached config file info.
        viewModel.loadSensorItems(stepViewModel.getCacheData().getConfigFileInfo());
    }

    @Override
    public void initStepController(StepController controller) {
        // Forward stays off until refreshNextEnabled finds every sensor entry confirmed.
        controller.setForwardEnabled(false);
    }

    public void showVerifyDialog(MultiTypeAdapter<?> adapter, int index, final GenericItem<SensorSettingItem> item) {
        DomainRangeParams params = new DomainRangeParams();
        params.inputType = 0;
        // The dialog is prefilled with the item's title.
        params.value = item.getTitle();
        params.label = BaseApp.getContext().getString(R.string.hint_input_the_number_of_device);
        params.title = BaseApp.getContext().getString(R.string.verify_now);

        CommonSettingDialog settingDialog = new CommonSettingDialog(params);
        settingDialog.callback = new SettingCallback() {
            @Override
            public void onSettingChanged(String shouldValue) {
                // The entered text becomes the item's value; the row is redrawn, and then all rows
                // are rechecked.
                item.setValue(shouldValue);
                adapter.notifyItemChanged(index);
                refreshNextEnabled();
            }
        };
        // The tag includes the row index, so dialogs for different rows get different tags.
        settingDialog.show(getChildFragmentManager(), "verification_dialog" + index);
    }

    public void refreshNextEnabled() {
        boolean valid = true;
        for (GenericItem<SensorSettingItem> item : adapter.items) {
            // Only type-1 rows are compared; section headers and the footer are skipped, and a
            // list with none leaves valid true. Example: entered values 3 and 3 against expected 3
            // and 4 stop at the second row and disable forward.
            if (item.getItemType() != 1) {
                continue;
            }
            if (!TextUtils.equals(item.getValue(), item.getData().getItemValue())) {
                valid = false;
                break;
            }
        }
        getStepController().setForwardEnabled(valid);
    }

    /**
     * Inner class so that row clicks can reach showVerifyDialog; type 0 is a section header, type
     * 1 a sensor row and type 2 the hint footer.
     */
    public class SensorVerificationAdapter extends MultiTypeAdapter<GenericItem<SensorSettingItem>> {
        public SensorVerificationAdapter() {
            super(null, 0);
            addItemType(0, R.layout.item_multi_type_generic_section);
            addItemType(1, R.layout.item_sensor_verfication);
            addItemType(2, R.layout.item_hint_footer);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, final GenericItem<SensorSettingItem> item) {
            super.convert(holder, item);
            if (holder.getItemViewType() == 1) {
                // Only sensor rows get a click listener.
                holder.getView(R.id.item_sensor_root).setOnClickListener(view -> onSensorClick(holder, item, view));
            }
        }

        private void onSensorClick(BaseBindingViewHolder holder, final GenericItem item, View view) {
            // The position is read at click time, so it reflects any changes to the list made
            // after binding.
            showVerifyDialog(this, holder.getAdapterPosition(), item);
        }
    }
}
