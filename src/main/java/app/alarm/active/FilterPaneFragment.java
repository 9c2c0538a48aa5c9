package app.alarm.active;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.alarm.databinding.AlarmBottomFilterLayoutBinding;
import app.uikit.filter.FilterChoiceAdapter;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.views.FlowLayoutManager;

/**
 * Bottom filter sheet with level choices in a grid and source types in a flow layout above a date
 * picker.
 */
public class FilterPaneFragment extends AlarmFilterDialog<AlarmBottomFilterLayoutBinding> {
    @Override
    public void initView(View view) {
        super.initView(view);
        this.datePicker = ((AlarmBottomFilterLayoutBinding) this.binding).timeSelectLayout.datePicker;
        this.startDateView = ((AlarmBottomFilterLayoutBinding) this.binding).endTimeText;
        this.endDateView = ((AlarmBottomFilterLayoutBinding) this.binding).startTimeText;
        ((AlarmBottomFilterLayoutBinding) this.binding).setEndTime(this.startTime);
        ((AlarmBottomFilterLayoutBinding) this.binding).setStartTime(this.endTime);
        registerListener();
        ((AlarmBottomFilterLayoutBinding) this.binding).setShowDivider(Boolean.TRUE);
        ((AlarmBottomFilterLayoutBinding) this.binding).setShowSourceFilter(!Kits.isEmpty(this.sourceTypeItems));
        ((AlarmBottomFilterLayoutBinding) this.binding).levelFilterLayout.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Level choices sit in the three-column grid set just above.
        this.levelAdapter = new FilterChoiceAdapter<>(createLevelAdapterConfig());
        ((AlarmBottomFilterLayoutBinding) this.binding).levelFilterLayout.recyclerView.setAdapter(this.levelAdapter);
        // The source section hides when sourceTypeVisible is false and the flag for it is off when
        // there are no source items.
        this.sourceTypeAdapter = new FilterChoiceAdapter<>(R.layout.uikit_bottom_filter_choice_flow_item, createSourceTypeAdapterConfig());
        ((AlarmBottomFilterLayoutBinding) this.binding).sourceFilterLayout.recyclerView.setLayoutManager(new FlowLayoutManager());
        ((AlarmBottomFilterLayoutBinding) this.binding).sourceFilterLayout.recyclerView.setAdapter(this.sourceTypeAdapter);
        ((AlarmBottomFilterLayoutBinding) this.binding).sourceFilterLayout.getRoot().setVisibility(this.sourceTypeVisible ? 0 : 8);
        ((AlarmBottomFilterLayoutBinding) this.binding).timeSelectLayout.datePicker.setmIsSupportLunarSwitch(false);
        ((AlarmBottomFilterLayoutBinding) this.binding).timeSelectLayout.datePicker.updateYearLimit(1970, 5000);
        ((AlarmBottomFilterLayoutBinding) this.binding).timeSelectLayout.dateLeftButton.setOnClickListener(v -> onFilterClick(v));
        ((AlarmBottomFilterLayoutBinding) this.binding).timeSelectLayout.dateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first confirm in editable mode clears the bound not being picked: pickerMode
                // 1 clears startTime, any other mode clears endTime. pristine limits this to once.
                if (FilterPaneFragment.this.editable && FilterPaneFragment.this.pristine) {
                    FilterPaneFragment.this.pristine = false;
                    if (FilterPaneFragment.this.pickerMode == 1) {
                        FilterPaneFragment.this.startTime.set(null);
                    } else {
                        FilterPaneFragment.this.endTime.set(null);
                    }
                }
                // Editable mode resets both time labels to the primary text color.
                if (FilterPaneFragment.this.editable) {
                    ((AlarmBottomFilterLayoutBinding) FilterPaneFragment.this.binding).endTimeText.setTextColor(Kits.getAttarColor(FilterPaneFragment.this.getActivity(), R.attr.themeTextColorPrimary));
                    ((AlarmBottomFilterLayoutBinding) FilterPaneFragment.this.binding).startTimeText.setTextColor(Kits.getAttarColor(FilterPaneFragment.this.getActivity(), R.attr.themeTextColorPrimary));
                }
                // The display refreshes on every confirm, editable or not.
                FilterPaneFragment.this.updateDisplay(true);
            }
        });
        ((AlarmBottomFilterLayoutBinding) this.binding).setShowLevelFilter(Boolean.TRUE);
    }

    /**
     * Cancel leaves the date picker and returns to the filter view.
     */
    private void onFilterClick(View v) {
        onUpdateViewState(true);
    }

    /**
     * true shows the filter and bottom bars and deselects both time labels. false hides both bars
     * (8 is GONE) while the picker is in use.
     */
    @Override
    public void onUpdateViewState(boolean showLevelFilter) {
        ((AlarmBottomFilterLayoutBinding) this.binding).setShowLevelFilter(Boolean.valueOf(showLevelFilter));
        int i;
        if (showLevelFilter) {
            i = 0;
        } else {
            i = 8;
        }
        this.dialogBinding.filterContainer.setVisibility(i);
        this.dialogBinding.confirmButton.setVisibility(i);
        this.dialogBinding.resetButton.setVisibility(i);
        if (showLevelFilter) {
            ((AlarmBottomFilterLayoutBinding) this.binding).endTimeText.setSelected(false);
            ((AlarmBottomFilterLayoutBinding) this.binding).startTimeText.setSelected(false);
        }
    }
}
