/*
 * Binds a nullable Boolean, selected, to a dialog with three number pickers and several labels,
 * and styles those pickers. setSelected stores the flag, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then derives two text colors and three label strings from the flag. The
 * fixed picker styling runs only when bit 0x2, the full-rebind bit from invalidateAll, is present,
 * and the constructor ensures it is present for the first pass. The flag is not observed, so only
 * a new value or invalidateAll updates the views.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class NumberPickerDialogBinding extends DateTimePickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views have no expressions, so they are found by id into slots 9 to 13; slot 0
        // is the root and 1 to 8 the bound views, giving the 14 slots passed to mapBindings.
        sViewsWithIds.put(R.id.titleDivider, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
        sViewsWithIds.put(R.id.btnCancel, 12);
        sViewsWithIds.put(R.id.btnOK, 13);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;

    public long mDirtyFlags = -1L;

    public NumberPickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public NumberPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. Each cast must match the view type at its
        // slot, or construction fails.
        super(bindingComponent, root, 0
                , (View) bindings[11]
                , (Button) bindings[12]
                , (Button) bindings[13]
                , (TextView) bindings[1]
                , (View) bindings[10]
                , (NumberPicker) bindings[6]
                , (NumberPicker) bindings[7]
                , (NumberPicker) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[9]
        );
        this.titleText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.hourPicker.setTag(null);
        this.minutePicker.setTag(null);
        this.secondPicker.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes both the 0x3 and 0x2 tests, so a full rebind sets the labels and styles
            // all three pickers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // A null value is accepted and later read as false; any other non-Boolean throws
            // ClassCastException.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // Only bit 0x1 is raised, so a new flag updates colors and labels but skips the picker
            // styling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a value set mid-bind raises a new
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean selected = this.mSelected;
        int selectedColorTvColor = 0;
        int attrAndroidTextColorTitleText = 0;
        java.lang.String selectedBooleanDayEndLabelAndroidStringHour = null;
        java.lang.String selectedBooleanYearEndLabelAndroidStringMonth = null;
        java.lang.String selectedBooleanSecHintTextAndroidStringDay = null;

        // safeUnbox reads null as false. Trace: with true, titleText is blue, startLabel is
        // color_333, and endLabel, unitLabel and hintText show year, month and day; with false or
        // null, titleText is color_333, startLabel is blue, and the three labels show hour, min
        // and sec.
        if ((dirtyFlags & 0x3L) != 0) {


            // read selected
            final boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedBoolean) {
                    // These branch bits go into the local copy only, and none overlaps 0x1 or 0x2,
                    // so no later test changes.
                    dirtyFlags |= 0x2A8L;
                } else {
                    dirtyFlags |= 0x154L;
                }
            }
            // read selected ? @color/blue : @color/color_333
            selectedColorTvColor = ViewDataBinding.getColorFromResource(titleText, selectedBoolean ? R.color.blue : R.color.color_333);
            // read selected ? @string/month : @string/min
            selectedBooleanYearEndLabelAndroidStringMonth = unitLabel.getResources().getString(selectedBoolean ? R.string.month : R.string.min);
            // read selected ? @string/year : @string/hour
            selectedBooleanDayEndLabelAndroidStringHour = endLabel.getResources().getString(selectedBoolean ? R.string.year : R.string.hour);
            // read selected ? @string/day : @string/sec
            selectedBooleanSecHintTextAndroidStringDay = hintText.getResources().getString(selectedBoolean ? R.string.day : R.string.sec);

            // read !selected
            final boolean androidTextColorSelected = !selectedBoolean;
            // Same for 0x800 and 0x400: they touch only the local copy.
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextColorSelected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read !selected ? @color/blue : @color/color_333
            attrAndroidTextColorTitleText = ViewDataBinding.getColorFromResource(startLabel, androidTextColorSelected ? R.color.blue : R.color.color_333);
        }
        // Colors go straight to setTextColor; strings go through TextViewBindingAdapter.setText,
        // which leaves a view alone when its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(selectedColorTvColor);
            this.startLabel.setTextColor(attrAndroidTextColorTitleText);
            TextViewBindingAdapter.setText(this.endLabel, selectedBooleanDayEndLabelAndroidStringHour);
            TextViewBindingAdapter.setText(this.unitLabel, selectedBooleanYearEndLabelAndroidStringMonth);
            TextViewBindingAdapter.setText(this.hintText, selectedBooleanSecHintTextAndroidStringDay);
        }
        // Runs only on a full rebind. Each picker gets text size 16, color_000 text, divider
        // height 1 and a color_ccc divider, and each color is resolved through that picker's own
        // resources.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextSize2(this.hourPicker, 16);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextColor2(this.hourPicker, ViewDataBinding.getColorFromResource(this.hourPicker, R.color.color_000));
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerHeight(this.hourPicker, 1);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerColor(this.hourPicker, ViewDataBinding.getColorFromResource(this.hourPicker, R.color.color_ccc));

            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextSize2(this.minutePicker, 16);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextColor2(this.minutePicker, ViewDataBinding.getColorFromResource(this.minutePicker, R.color.color_000));
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerHeight(this.minutePicker, 1);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerColor(this.minutePicker, ViewDataBinding.getColorFromResource(this.minutePicker, R.color.color_ccc));

            // The same four calls repeat for each picker, so a styling change has to be made in
            // all three groups.
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextSize2(this.secondPicker, 16);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setTextColor2(this.secondPicker, ViewDataBinding.getColorFromResource(this.secondPicker, R.color.color_000));
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerHeight(this.secondPicker, 1);
            com.velrotia.app.uikit.adapter.NumPickerBindingAdapter.setDividerColor(this.secondPicker, ViewDataBinding.getColorFromResource(this.secondPicker, R.color.color_ccc));
        }
    }
}
