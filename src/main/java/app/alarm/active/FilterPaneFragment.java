/*
 * Binds the history alarm filter pane onto the AlarmFilterDialog base. initView wires the date
 * picker and the two date text views to the base class fields, and sets up the level grid and the
 * source-type flow list with FilterChoiceAdapter. It also hooks up the picker's two buttons. The
 * left button returns the pane to its filter view through onUpdateViewState. The right button may
 * clear one end of the time range and then refreshes the display through the inherited
 * updateDisplay.
 */
package app.alarm.active;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.alarm.databinding.AlarmBottomFilterLayoutBinding;
import app.uikit.filter.FilterChoiceAdapter;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.views.FlowLayoutManager;

public class FilterPaneFragment extends AlarmFilterDialog<AlarmBottomFilterLayoutBinding> {
    @Override
    public void initView(View view) {
        super.initView(view);
        this.datePicker = this.binding.timeSelectLayout.datePicker;
        // The startDateView field is set to the endTimeText view and endDateView to startTimeText,
        // and the binding's end time is fed startTime; code in the base class that uses these
        // fields sees these pairings.
        this.startDateView = this.binding.endTimeText;
        this.endDateView = this.binding.startTimeText;
        this.binding.setEndTime(this.startTime);
        this.binding.setStartTime(this.endTime);
        registerListener();
        this.binding.setShowDivider(Boolean.TRUE);
        this.binding.setShowSourceFilter(!Kits.isEmpty(this.sourceTypeItems));
        // Level choices sit in a three-column grid, while source types use a flow layout with
        // their own item layout.
        this.binding.levelFilterLayout.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.levelAdapter = new FilterChoiceAdapter<>(createLevelAdapterConfig());
        this.binding.levelFilterLayout.recyclerView.setAdapter(this.levelAdapter);
        this.sourceTypeAdapter = new FilterChoiceAdapter<>(R.layout.uikit_bottom_filter_choice_flow_item, createSourceTypeAdapterConfig());
        this.binding.sourceFilterLayout.recyclerView.setLayoutManager(new FlowLayoutManager());
        this.binding.sourceFilterLayout.recyclerView.setAdapter(this.sourceTypeAdapter);
        this.binding.sourceFilterLayout.getRoot().setVisibility(this.sourceTypeVisible ? View.VISIBLE : View.GONE);
        this.binding.timeSelectLayout.datePicker.setmIsSupportLunarSwitch(false);
        // Limits the picker's selectable years to 1970 through 5000.
        this.binding.timeSelectLayout.datePicker.updateYearLimit(1970, 5000);
        this.binding.timeSelectLayout.dateLeftButton.setOnClickListener(v -> onFilterClick(v));
        this.binding.timeSelectLayout.dateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on an editable pane clears a bound: pickerMode 1 clears
                // startTime, any other mode clears endTime, and pristine stays false afterwards so
                // later taps keep the value.
                if (FilterPaneFragment.this.editable && FilterPaneFragment.this.pristine) {
                    FilterPaneFragment.this.pristine = false;
                    if (FilterPaneFragment.this.pickerMode == 1) {
                        FilterPaneFragment.this.startTime.set(null);
                    } else {
                        FilterPaneFragment.this.endTime.set(null);
                    }
                }
                // Resets both date texts to the theme's primary text colour; this runs on every
                // tap while editable, not only the first.
                if (FilterPaneFragment.this.editable) {
                    FilterPaneFragment.this.binding.endTimeText.setTextColor(Kits.getAttarColor(FilterPaneFragment.this.getActivity(), R.attr.themeTextColorPrimary));
                    FilterPaneFragment.this.binding.startTimeText.setTextColor(Kits.getAttarColor(FilterPaneFragment.this.getActivity(), R.attr.themeTextColorPrimary));
                }
                FilterPaneFragment.this.updateDisplay(true);
            }
        });
        this.binding.setShowLevelFilter(Boolean.TRUE);
    }

    private void onFilterClick(View v) {
        onUpdateViewState(true);
    }

    @Override
    public void onUpdateViewState(boolean showLevelFilter) {
        this.binding.setShowLevelFilter(Boolean.valueOf(showLevelFilter));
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
            this.binding.endTimeText.setSelected(false);
            this.binding.startTimeText.setSelected(false);
        }
    }
}
