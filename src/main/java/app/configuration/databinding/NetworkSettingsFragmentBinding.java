/*
 * Binds the network-settings screen to three variables. selectedType supplies the date, time and
 * time-zone texts, the port, the domain/IP and a time-sync flag. selectedItem supplies the
 * capacity text, its range hint and two daylight-saving flags, and searchText is a plain string.
 * Each observable read from a model is registered in a numbered slot from 0 to 9. When a slot
 * fires, onFieldChange routes it to a handler that sets the matching dirty bit, and the three
 * setters set bits 0x400, 0x800 and 0x1000. executeBindings takes the bits, re-reads only the
 * sources whose masks match, rewires their registrations and writes the views.
 * inverseBindingListener carries user edits of input4 back into the capacity field.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrotia.app.configuration.R;
import app.configuration.opensite.AdsParamsConfigViewModel;
import app.configuration.opensite.ParamsConfigViewModel;
import com.velrotia.app.configuration.ui.TouchLinearLayout;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.switchwidget.DPSwitch;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.huawei.uikit.phone.hwspinner.widget.HwSpinner;

public class NetworkSettingsFragmentBinding extends ParamsConfigFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by resource id get indices 20 to 43; indices 0 to 19 are views located by
        // their layout tags, 44 views in all.
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.content_container, 21);
        sViewsWithIds.put(R.id.tv0, 22);
        sViewsWithIds.put(R.id.tv1, 23);
        sViewsWithIds.put(R.id.sync_phone_time_mask, 24);
        sViewsWithIds.put(R.id.divider0, 25);
        sViewsWithIds.put(R.id.time_zone_layout, 26);
        sViewsWithIds.put(R.id.date_and_time_group, 27);
        sViewsWithIds.put(R.id.tv_daylight_saving_time, 28);
        sViewsWithIds.put(R.id.llSwitchNetType, 29);
        sViewsWithIds.put(R.id.spinner, 30);
        sViewsWithIds.put(R.id.domain_or_ip_text_layout, 31);
        sViewsWithIds.put(R.id.domain_or_ip_tv, 32);
        sViewsWithIds.put(R.id.port_text_layout, 33);
        sViewsWithIds.put(R.id.port_tv, 34);
        sViewsWithIds.put(R.id.line, 35);
        sViewsWithIds.put(R.id.llNetworkModePriority, 36);
        sViewsWithIds.put(R.id.spinner_network_mode, 37);
        sViewsWithIds.put(R.id.small_step2, 38);
        sViewsWithIds.put(R.id.remaining_capacity_text_layout, 39);
        sViewsWithIds.put(R.id.remaining_capacity_tv, 40);
        sViewsWithIds.put(R.id.network_segment_text_layout, 41);
        sViewsWithIds.put(R.id.network_segment_tv, 42);
        sViewsWithIds.put(R.id.network_segment_et, 43);
    }

    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ConstraintLayout networkLayout;
    @NonNull
    public final ConstraintLayout timeZoneLayout;
    /**
     * Dirty bits 0x1 to 0x200 follow observable slots 0 to 9: 0x1 date, 0x2 capacity range, 0x4
     * port, 0x8 time-zone text, 0x10 DST enabled, 0x20 capacity, 0x40 DST selected, 0x80 time
     * text, 0x100 domain/IP and 0x200 time sync. 0x400 is selectedType, 0x800 selectedItem, 0x1000
     * searchText and 0x2000 a full refresh from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView remainingCapacityText;
    @NonNull
    public final LinearLayout networkModeLayout;

    /**
     * The 10 passed up is the number of observable slots that executeBindings may fill. The
     * bindings array is cast view by view in the order the parent constructor expects.
     */
    public NetworkSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (DPSwitch) bindings[11],
                (LinearLayout) bindings[21], (Group) bindings[27],
                (LinearLayout) bindings[3], (ImageView) bindings[25], (ImageView) bindings[5], (ImageView) bindings[8],
                (AppCompatEditText) bindings[14], (EnergyErrorTipTextLayout) bindings[31], (TextView) bindings[32],
                (LinearLayout) bindings[12], (ConstraintLayout) bindings[19], (ImageView) bindings[35],
                (LinearLayout) bindings[36], (LinearLayout) bindings[29], (AppCompatEditText) bindings[43],
                (EnergyErrorTipTextLayout) bindings[41], (TextView) bindings[42], (AppCompatEditText) bindings[15],
                (EnergyErrorTipTextLayout) bindings[33], (TextView) bindings[34], (HwEditText) bindings[18],
                (EnergyErrorTipTextLayout) bindings[39], (TextView) bindings[40], (NestedScrollView) bindings[20],
                (LinearLayout) bindings[38], (HwSpinner) bindings[30], (HwSpinner) bindings[37],
                (View) bindings[24], (SwitchCompat) bindings[2], (LinearLayout) bindings[6],
                (LinearLayout) bindings[26], (TouchLinearLayout) bindings[0], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[28], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7]);
        // Clears the lookup tags of the tagged views now that each is held in a field.
        this.switchWidget.setTag(null);
        this.row2.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.input1.setTag(null);
        this.row3.setTag(null);
        this.container.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.timeZoneLayout = (ConstraintLayout) bindings[10];
        this.timeZoneLayout.setTag(null);
        this.networkLayout = (ConstraintLayout) bindings[13];
        this.networkLayout.setTag(null);
        this.remainingCapacityText = (TextView) bindings[16];
        this.remainingCapacityText.setTag(null);
        this.networkModeLayout = (LinearLayout) bindings[17];
        this.networkModeLayout.setTag(null);
        this.input3.setTag(null);
        this.input4.setTag(null);
        this.switchCompat.setTag(null);
        this.row7.setTag(null);
        this.touchRow.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit. Every mask in executeBindings contains 0x2000, so the
        // first pass reads every source and writes every view.
        invalidateAll();
    }

    /**
     * Slot 3, the time-zone text: a change reported with the _all id marks bit 0x8. Any other id
     * is ignored and returns false, so no rebind follows.
     */
    public final boolean onStatusTextChanged(LiveData<String> data, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectedType(@Nullable AdsParamsConfigViewModel selectedType) {
        this.selectedType = selectedType;
        synchronized (this) {
            // Every selectedType mask (0x2401, 0x2404, 0x2408, 0x2480, 0x2500, 0x2600) contains
            // 0x400. Replacing the model therefore re-reads all six of its values and moves their
            // registrations to the new model's observables.
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(databindingvariables.BR2.selectedType);
        super.requestRebind();
    }

    @Override
    public void setSearchText(@Nullable String searchText) {
        this.searchText = searchText;
        synchronized (this) {
            // 0x1000 appears only in the 0x3000 mask that drives remainingCapacityText.
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(databindingvariables.BR2.searchText);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable ParamsConfigViewModel selectedItem) {
        this.selectedItem = selectedItem;
        synchronized (this) {
            // 0x800 reaches all four selectedItem blocks through their masks 0x2802, 0x2810,
            // 0x2820 and 0x2840.
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(databindingvariables.BR2.selectedItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change arriving during the
        // pass schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdsParamsConfigViewModel selectedType = this.selectedType;
        ParamsConfigViewModel selectedItem = this.selectedItem;
        String searchText = this.searchText;
        String dateText;
        String port;
        String timeZoneDesc;
        String domainIp;
        boolean timeSyncEnabled;
        boolean timeSyncDisabled;
        String timeText;
        // 0x278d is the union of the selectedType slot bits (0x1, 0x4, 0x8, 0x80, 0x100, 0x200),
        // the model bit 0x400 and the refresh bit. If none of these is set, the whole group is
        // skipped.
        if ((dirtyFlags & 0x278dL) != 0x0L) {
            if ((dirtyFlags & 0x2401L) != 0x0L) {
                // Example: when only the date LiveData fires, dirtyFlags is 0x1, so only this
                // block and the textView1 write run. The other locals stay null or false, but
                // their views are left alone because their write masks do not match.
                LiveData<String> dateTextData;
                if (selectedType != null) {
                    dateTextData = selectedType.getDateText();
                } else {
                    dateTextData = null;
                }
                // Registering a null source releases whatever slot 0 held, so a null model stops
                // updates from the previous model's date.
                updateLiveDataRegistration(0, dateTextData);
                if (dateTextData != null) {
                    dateText = dateTextData.getValue();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0x2404L) != 0x0L) {
                ObservableField<String> portField;
                if (selectedType != null) {
                    portField = selectedType.getPort();
                } else {
                    portField = null;
                }
                // ObservableField sources use updateRegistration and LiveData sources use
                // updateLiveDataRegistration. The slot number must match its case in
                // onFieldChange, or changes would set the wrong dirty bit.
                updateRegistration(2, portField);
                if (portField != null) {
                    port = portField.get();
                } else {
                    port = null;
                }
            } else {
                port = null;
            }
            if ((dirtyFlags & 0x2408L) != 0x0L) {
                LiveData<String> timeZoneDescData;
                if (selectedType != null) {
                    timeZoneDescData = selectedType.getTimeZoneDesc();
                } else {
                    timeZoneDescData = null;
                }
                // Slot 3 feeds textView2.
                updateLiveDataRegistration(3, timeZoneDescData);
                if (timeZoneDescData != null) {
                    timeZoneDesc = timeZoneDescData.getValue();
                } else {
                    timeZoneDesc = null;
                }
            } else {
                timeZoneDesc = null;
            }
            if ((dirtyFlags & 0x2480L) != 0x0L) {
                LiveData<String> timeTextData;
                if (selectedType != null) {
                    timeTextData = selectedType.getTimeText();
                } else {
                    timeTextData = null;
                }
                // Slot 7 feeds textView3.
                updateLiveDataRegistration(7, timeTextData);
                if (timeTextData != null) {
                    timeText = timeTextData.getValue();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            if ((dirtyFlags & 0x2500L) != 0x0L) {
                ObservableField<String> domainIpField;
                if (selectedType != null) {
                    domainIpField = selectedType.getDomainIp();
                } else {
                    domainIpField = null;
                }
                // Slot 8 feeds input1.
                updateRegistration(8, domainIpField);
                if (domainIpField != null) {
                    domainIp = domainIpField.get();
                } else {
                    domainIp = null;
                }
            } else {
                domainIp = null;
            }
            if ((dirtyFlags & 0x2600L) != 0x0L) {
                LiveData<Boolean> timeSyncEnabledData;
                if (selectedType != null) {
                    timeSyncEnabledData = selectedType.getTimeSyncEnabled();
                } else {
                    timeSyncEnabledData = null;
                }
                updateLiveDataRegistration(9, timeSyncEnabledData);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false.
                // That makes timeSyncDisabled true and shows the manual date and time rows.
                timeSyncEnabled = ViewDataBinding.safeUnbox(
                        timeSyncEnabledData != null ? timeSyncEnabledData.getValue() : null);
                timeSyncDisabled = !timeSyncEnabled;
            } else {
                timeSyncEnabled = false;
                timeSyncDisabled = false;
            }
        } else {
            dateText = null;
            port = null;
            timeZoneDesc = null;
            timeText = null;
            domainIp = null;
            timeSyncDisabled = false;
            timeSyncEnabled = false;
        }
        String remainCapacityRange;
        boolean dstEnabled;
        String remainCapacity;
        boolean dstSelected;
        // 0x2872 gathers the selectedItem slot bits (0x2, 0x10, 0x20, 0x40), the model bit 0x800
        // and the refresh bit.
        if ((dirtyFlags & 0x2872L) != 0x0L) {
            if ((dirtyFlags & 0x2802L) != 0x0L) {
                ObservableField<String> remainCapacityRangeField;
                if (selectedItem != null) {
                    remainCapacityRangeField = selectedItem.getRemainCapacityRange();
                } else {
                    remainCapacityRangeField = null;
                }
                // Slot 1 supplies the hint for input4.
                updateRegistration(1, remainCapacityRangeField);
                if (remainCapacityRangeField != null) {
                    remainCapacityRange = remainCapacityRangeField.get();
                } else {
                    remainCapacityRange = null;
                }
            } else {
                remainCapacityRange = null;
            }
            if ((dirtyFlags & 0x2810L) != 0x0L) {
                ObservableField<Boolean> dstEnabledField;
                if (selectedItem != null) {
                    dstEnabledField = selectedItem.getDstEnabled();
                } else {
                    dstEnabledField = null;
                }
                updateRegistration(4, dstEnabledField);
                // A null field or value counts as false, which hides timeZoneLayout.
                dstEnabled = ViewDataBinding.safeUnbox(dstEnabledField != null ? dstEnabledField.get() : null);
            } else {
                dstEnabled = false;
            }
            if ((dirtyFlags & 0x2820L) != 0x0L) {
                ObservableField<String> remainCapacityField;
                if (selectedItem != null) {
                    remainCapacityField = selectedItem.getRemainCapacity();
                } else {
                    remainCapacityField = null;
                }
                // Slot 5 supplies the text of input4, the same field that inverseBindingListener
                // writes back to.
                updateRegistration(5, remainCapacityField);
                if (remainCapacityField != null) {
                    remainCapacity = remainCapacityField.get();
                } else {
                    remainCapacity = null;
                }
            } else {
                remainCapacity = null;
            }
            if ((dirtyFlags & 0x2840L) != 0x0L) {
                ObservableField<Boolean> dstSelectedField;
                if (selectedItem != null) {
                    dstSelectedField = selectedItem.getDstSelected();
                } else {
                    dstSelectedField = null;
                }
                updateRegistration(6, dstSelectedField);
                // A null field or value leaves switchWidget unchecked.
                dstSelected = ViewDataBinding.safeUnbox(dstSelectedField != null ? dstSelectedField.get() : null);
            } else {
                dstSelected = false;
            }
        } else {
            dstSelected = false;
            remainCapacity = null;
            dstEnabled = false;
            remainCapacityRange = null;
        }
        // Non-zero when searchText changed or on a full refresh.
        long searchTextDirty = dirtyFlags & 0x3000L;
        if ((dirtyFlags & 0x2840L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchWidget, dstSelected);
        }
        // When time sync is off, these rows and icons are shown and the date and time texts are
        // enabled. When it is on, they are hidden, the texts are disabled and switchCompat is
        // checked.
        if ((dirtyFlags & 0x2600L) != 0x0L) {
            AppBindingAdapter.bindVisibleOrGone(this.row2, timeSyncDisabled);
            AppBindingAdapter.bindVisibleOrGone(this.icon2, timeSyncDisabled);
            AppBindingAdapter.bindVisibleOrGone(this.icon3, timeSyncDisabled);
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, timeSyncEnabled);
            AppBindingAdapter.bindVisibleOrGone(this.row7, timeSyncDisabled);
            this.textView1.setEnabled(timeSyncDisabled);
            this.textView3.setEnabled(timeSyncDisabled);
        }
        if ((dirtyFlags & 0x2500L) != 0x0L) {
            TextViewBindingAdapter.setText(this.input1, domainIp);
        }
        // Runs only on a full refresh. The rounded background styling and the input4 watcher
        // depend on no variable, so they are set up once per invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            AppBindingAdapter.bindDrawableStyle(this.row3, ViewDataBinding.getColorFromResource(this.row3, R.color.dp_color_container_background),
                    null, this.row3.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            AppBindingAdapter.bindDrawableStyle(this.container,
                    ViewDataBinding.getColorFromResource(this.container, R.color.dp_color_container_background), null,
                    this.container.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0.0F);
            AppBindingAdapter.bindDrawableStyle(this.mainLayout,
                    ViewDataBinding.getColorFromResource(this.mainLayout, R.color.dp_color_container_background), null,
                    this.mainLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0.0F);
            AppBindingAdapter.bindDrawableStyle(this.networkLayout,
                    ViewDataBinding.getColorFromResource(this.networkLayout, R.color.dp_color_container_background), null,
                    this.networkLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0.0F);
            AppBindingAdapter.bindDrawableStyle(this.networkModeLayout,
                    ViewDataBinding.getColorFromResource(this.networkModeLayout, R.color.dp_color_container_background), null,
                    this.networkModeLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0.0F);
            AppBindingAdapter.bindNoCopy(this.input4, true);
            // Attaches inverseBindingListener as the after-change callback, so typed text flows
            // back into selectedItem's capacity field.
            TextViewBindingAdapter.setTextWatcher(this.input4, null, null, null, this.inverseBindingListener);
        }
        if ((dirtyFlags & 0x2810L) != 0x0L) {
            // DST enabled shows or hides the whole time-zone section.
            AppBindingAdapter.bindVisibleOrGone(this.timeZoneLayout, dstEnabled);
        }
        if (searchTextDirty != 0x0L) {
            // A null searchText clears remainingCapacityText.
            TextViewBindingAdapter.setText(this.remainingCapacityText, searchText);
        }
        if ((dirtyFlags & 0x2404L) != 0x0L) {
            TextViewBindingAdapter.setText(this.input3, port);
        }
        if ((dirtyFlags & 0x2802L) != 0x0L) {
            // The range string is shown only as a hint; null clears the hint.
            this.input4.setHint(remainCapacityRange);
        }
        if ((dirtyFlags & 0x2820L) != 0x0L) {
            TextViewBindingAdapter.setText(this.input4, remainCapacity);
        }
        if ((dirtyFlags & 0x2401L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView1, dateText);
        }
        if ((dirtyFlags & 0x2408L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView2, timeZoneDesc);
        }
        if ((dirtyFlags & 0x2480L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView3, timeText);
        }
    }

    /**
     * Slot 6, DST selected: marks 0x40 so the checked state of switchWidget is refreshed.
     */
    public final boolean onSwitchCheckedChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the full-refresh bit.
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Slot 4, DST enabled: marks 0x10, which drives the visibility of timeZoneLayout.
     */
    public final boolean onSecondaryCheckedChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, the date LiveData: marks 0x1, which drives textView1.
     */
    public final boolean onPrimaryTextChanged(LiveData<String> data, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the capacity field: marks 0x20, which drives the text of input4.
     */
    public final boolean onHintChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateRegistration or
        // updateLiveDataRegistration. A true result tells the base class that a rebind is needed;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onPrimaryTextChanged((LiveData) object, fieldId);
            case 1:
                return onInputTextChanged((ObservableField) object, fieldId);
            case 2:
                return onDomainTextChanged((ObservableField) object, fieldId);
            case 3:
                return onStatusTextChanged((LiveData) object, fieldId);
            case 4:
                return onSecondaryCheckedChanged((ObservableField) object, fieldId);
            case 5:
                return onHintChanged((ObservableField) object, fieldId);
            case 6:
                return onSwitchCheckedChanged((ObservableField) object, fieldId);
            case 7:
                return onSecondaryTextChanged((LiveData) object, fieldId);
            case 8:
                return onSegmentTextChanged((ObservableField) object, fieldId);
            case 9:
                return onEnabledChanged((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 2, the port field: marks 0x4, which drives input3.
     */
    public final boolean onDomainTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks selectedType, then selectedItem, then searchText; any other id returns false and
        // changes nothing.
        if (databindingvariables.BR2.selectedType != variableId) {
            if (databindingvariables.BR2.selectedItem != variableId) {
                if (databindingvariables.BR2.searchText != variableId) {
                    return false;
                }
                setSearchText((String) variable);
            } else {
                setSelectedItem((ParamsConfigViewModel) variable);
            }
        } else {
            setSelectedType((AdsParamsConfigViewModel) variable);
        }
        return true;
    }

    /**
     * Slot 1, the capacity-range field: marks 0x2, which drives the hint of input4.
     */
    public final boolean onInputTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, the domain/IP field: marks 0x100, which drives input1.
     */
    public final boolean onSegmentTextChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the time-sync LiveData: marks 0x200, which drives the rows, icons, switchCompat and
     * the enabled state of the date and time texts.
     */
    public final boolean onEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the time LiveData: marks 0x80, which drives textView3.
     */
    public final boolean onSecondaryTextChanged(LiveData<String> data, int fieldId) {
        if (fieldId == databindingvariables.BR2._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Inverse binding for input4: reads its current text and stores it in the selected item's
     * capacity field. With no selected item, or no field, the edit is not stored anywhere.
     */
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value_ = TextViewBindingAdapter.getTextString(input4);
            // Reads selectedItem once into a local, so the null check and the use below see the
            // same model.
            ParamsConfigViewModel selectedItem_ = selectedItem;
            if (selectedItem_ != null) {
                // remainingCapacity::set
                ObservableField<String> field = selectedItem_.getRemainCapacity();
                if (field != null) {
                    field.set(value_);
                }
            }

        }

    };

    public NetworkSettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the total number of views to map, indices 0 to 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
}
