/*
 * Shows each alarm parameter as one list cell with a title and a right-hand checkbox, and passes
 * checkbox toggles on to an optional listener as a (row position, checked) pair. For each row,
 * convert sets the title, attaches the toggle listener through bindCheckListener, and then sets
 * the box's initial state with updateCheckState. Header sections draw nothing. The first row
 * follows its own check rules, and dividers are hidden on the first and last rows.
 */
package app.lanlerio;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.List;

/**
 * adapter of alarm parameters setting.
 *
 */
public class AlarmSettingAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter<AlarmSettingSection,
        BaseViewHolder> {
    /**
     * Null until setCheckListener is called; while it is null, dispatchChecked drops every toggle.
     */
    public ItemCheckListener checkListener;

    /**
     * Uses the same row layout for the default item type and for the type registered here.
     */
    public AlarmSettingAdapter(List<AlarmSettingSection> data) {
        super(R.layout.site_hm_item_alarm_param_setting_item, data);
        addItemType(242, R.layout.site_hm_item_alarm_param_setting_item);
    }

    /**
     * Header sections bind nothing, so a header view keeps whatever its layout shows by default.
     */
    @Override
    public void convertHeader(@NonNull final BaseViewHolder holder, @NonNull final AlarmSettingSection item) {
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final AlarmSettingSection item) {
        AlarmSettingParamItem paramItem = item.getParamItem();
        // Read once per bind and captured by the listener lambda, so a toggle reports the position
        // the row had when it was last bound.
        final int position = helper.getLayoutPosition();
        DPGeneralListCell cell = helper.getView(R.id.site_hm_item_alarm_param_setting_item_cell);
        cell.setTitle(paramItem.getName()).setRightCheckBox(box -> bindCheckListener(position, box));
        DPCheckBox checkBox = (DPCheckBox) cell.findRightView(7);
        updateCheckState(position, paramItem, checkBox);
        // A resource id of 0 clears the content layout's background.
        cell.getBinding().contentLayout.setBackgroundResource(0);
        // With 5 items, rows 1 to 3 show a divider and rows 0 and 4 do not; a list with one item
        // shows none.
        boolean dividerVisible = position != 0 && position != getItemCount() - 1;
        cell.setDividerVisible(dividerVisible);
    }

    /**
     * Rows other than 0 just mirror isSelected. Row 0 is checked when it is the all button, and
     * unchecked when it is not selected. Otherwise it gets setSelected(true), and its checked
     * state is left as it was.
     */
    public final void updateCheckState(int position, AlarmSettingParamItem data, DPCheckBox checkBox) {
        if (position != 0) {
            checkBox.setChecked(data.isSelected());
            return;
        }
        if (data.isAllBtn()) {
            checkBox.setChecked(true);
            return;
        }
        if (!data.isSelected()) {
            checkBox.setChecked(false);
            return;
        }
        checkBox.setSelected(true);
    }

    /**
     * Hands only the position and the new checked state to checkListener.
     */
    public final void dispatchChecked(int position, CompoundButton buttonView, boolean isChecked) {
        if (checkListener != null) {
            checkListener.onCheckChanged(position, isChecked);
        }
    }

    /**
     * Returns the box it was given, as the lambda passed to setRightCheckBox in convert returns
     * this value. A CompoundButton holds one change listener, so this replaces any listener left
     * from an earlier bind.
     */
    public final CheckBox bindCheckListener(int position, CheckBox box) {
        box.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchChecked(position, buttonView, isChecked));
        return box;
    }

    /**
     * Replaces any earlier listener; passing null turns off forwarding.
     */
    public void setCheckListener(ItemCheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * CheckListener
     */
    public interface ItemCheckListener {
        /**
         * onCheckChanged
         *
         * @param position position
         * @param isChecked isChecked
         */
        void onCheckChanged(int position, boolean isChecked);
    }
}
