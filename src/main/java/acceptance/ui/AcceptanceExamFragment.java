/*
 * Sound-light alarm check step that reuses the SoundLightCameraFragment screen with its own
 * adapter and view model. initObserver obtains a SoundLightAlarmViewModel and sends its camera
 * items to adapter2 and then to applyCheckedItems. showSmuVersion asks that view model to build
 * the items. ExamAdapter shows a two-option radio row for type-1 items and a footer hint for other
 * items; it stores the chosen option as the item's Boolean data and passes the item to
 * saveEquipsCanWork.
 */
package acceptance.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepController;


import java.util.List;

/**
 * 告警声光与摄像机检查
 *
 */
public class AcceptanceExamFragment extends SoundLightCameraFragment {
    public SoundLightAlarmViewModel viewModel;

    /**
     * The field initialiser supplies an adapter before initView runs; initView then replaces it
     * with one from createAdapter2().
     */
    public ExamAdapter adapter2 = new ExamAdapter();

    public ExamAdapter createAdapter2() {
        return new ExamAdapter();
    }

    /**
     * 配置正常/不正常的颜色
     *
     * @param textColorRes 颜色
     */
    public void setTextColorRes(int textColorRes) {
        adapter2.setColor(textColorRes);
    }

    @Override
    public void initObserver() {
        // ViewModelProvider(this) scopes the view model to this fragment, and observing with
        // getViewLifecycleOwner stops updates once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(SoundLightAlarmViewModel.class);
        viewModel.getCameraItems().observe(getViewLifecycleOwner(), this::onExamItemsChanged);
    }

    private void onExamItemsChanged(List list) {
        adapter2.setList(list);
        // The adapter gets the list first, and then applyCheckedItems receives the same list.
        applyCheckedItems(list);
    }

    @Override
    public void initView() {
        super.initView();
        adapter2 = createAdapter2();
        mDataBinding.recyclerView.setAdapter(adapter2);
    }

    @Override
    public void initStepController(StepController stepController) {
        stepController.setForwardEnabled(false);
        stepController.setForwardEnabled(true);
    }

    @Override
    public void showSmuVersion() {
        viewModel.loadItems();
    }

    public class ExamAdapter extends MultiTypeAdapter<GenericItem<Boolean>> {
        /**
         * Colour for the checked option; it defaults to the same grey as the unchecked option.
         */
        public int colorRes = R.color.color_666;

        public ExamAdapter() {
            super(null, 0);
            addItemType(1, R.layout.item_acceptance_exam);
            addItemType(2, R.layout.item_hint_footer);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericItem<Boolean> uiItem) {
            super.bindItem(holder, uiItem);
            // Type-1 items get the radio pair; every other type goes to the footer branch, which
            // only changes the top padding of footer_tv.
            if (uiItem.getItemType() == 1) {
                RadioButton rbNormal = (RadioButton) holder.getView(R.id.can_rb);
                RadioButton rbAbnormal = (RadioButton) holder.getView(R.id.can_not_rb);
                RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.radio_group);
                rbNormal.setText(getString(R.string.plt_there_are_no_alarms));
                rbAbnormal.setText(getString(R.string.plt_there_are_alarms));
                // The listener is set again on every bind and replaces the earlier one, so a
                // recycled holder reports to the item it now shows.
                radioGroup.setOnCheckedChangeListener((radioGroup1, checkId) ->
                        onCheckedChanged(uiItem, rbAbnormal, rbNormal, radioGroup1, checkId));
            } else {
                TextView footerTV = holder.getBinding().getRoot().findViewById(R.id.footer_tv);
                int paddingTop = mActivity.getResources().getDimensionPixelSize(R.dimen.common_size_2dp);
                footerTV.setPaddingRelative(footerTV.getPaddingStart(), paddingTop, footerTV.getPaddingEnd(),
                        footerTV.getPaddingBottom());
            }
        }

        public final void onCheckedChanged(GenericItem<Boolean> uiItem, RadioButton rbAbnormal, RadioButton rbNormal,
                RadioGroup radioGroup, int checkId) {
            // Data becomes true only for can_rb, the "no alarms" option; for example, choosing
            // can_not_rb stores false. The checked option then takes colorRes and the other goes
            // back to color_666.
            uiItem.setData(checkId == R.id.can_rb);
            if (checkId == R.id.can_not_rb) {
                rbAbnormal.setTextColor(Kits.getColor(colorRes));
                rbNormal.setTextColor(Kits.getColor(R.color.color_666));
            } else {
                rbNormal.setTextColor(Kits.getColor(colorRes));
                rbAbnormal.setTextColor(Kits.getColor(R.color.color_666));
            }
            saveEquipsCanWork(uiItem);
        }

        public void setColor(int color) {
            colorRes = color;
        }
    }
}
