/*
 * Drives an alarm list header that shows four per-level alarm counts, highlights the selected
 * alarm levels and hosts an included placeholder layout. The setters for count info, placeholder
 * info and alarm parameters store the value, set a dirty bit and request a rebind, while the view
 * model setter only stores its reference. executeBindings reads and clears the bits under the
 * instance lock and recomputes count strings and selection backgrounds for the parts that changed.
 * It applies fixed styling only on a full refresh and finally runs the placeholder's own pending
 * bindings. invalidateAll and hasPendingBindings also cover the placeholder, so both bindings
 * refresh together.
 */
package app.alarm.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.alarm.BR2;
import app.alarm.bridge.LiBatteryAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import app.uikit.databinding.PlaceholderBinding;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * Binding implementation for the alarm list layout with alarm level counters.
 */
public class AlarmListBinding2 extends FragmentLiBatteryAlarmListBinding {
    /**
     * Included layouts: the common placeholder at binding index 11.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(23);

    /**
     * View ids mapped to binding indexes.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Dirty bits are 0x1 for count info, 0x2 for placeholder info, 0x8 for alarm parameters and
     * 0x10 for a full refresh; no setter here sets 0x4. The initial -1 is replaced with 0x10 by
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout12;
    @Nullable
    public final PlaceholderBinding commonPlaceholder;

    static {
        // Layout index 0 includes the common placeholder layout, and its binding is stored at slot
        // 11 of the 23-slot array.
        includedLayouts.setIncludes(0, new String[]{"layout_common_placeholder"}, new int[]{11},
                new int[]{R.layout.layout_common_placeholder});
        viewIdMap = new SparseIntArray();
        // Views found by id take slots 12 to 22. With the root at 0 and the placeholder at 11,
        // slots 1 to 10 are the tagged views whose tags the constructor clears.
        viewIdMap.put(com.velrotia.app.alarm.R.id.clCount, 12);
        viewIdMap.put(com.velrotia.app.alarm.R.id.imageUrgent, 13);
        viewIdMap.put(com.velrotia.app.alarm.R.id.textUrgent, 14);
        viewIdMap.put(com.velrotia.app.alarm.R.id.imageImportant, 15);
        viewIdMap.put(com.velrotia.app.alarm.R.id.textImportant, 16);
        viewIdMap.put(com.velrotia.app.alarm.R.id.imageMinor, 17);
        viewIdMap.put(com.velrotia.app.alarm.R.id.textMinor, 18);
        viewIdMap.put(com.velrotia.app.alarm.R.id.imagePrompt, 19);
        viewIdMap.put(com.velrotia.app.alarm.R.id.textPrompt, 20);
        viewIdMap.put(com.velrotia.app.alarm.R.id.swipeRefreshLayout, 21);
        viewIdMap.put(com.velrotia.app.alarm.R.id.rvAlarmList, 22);
    }

    /**
     * Instantiates a new AlarmListBinding2.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     */
    public AlarmListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    /**
     * Instantiates a new AlarmListBinding2.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     * @param bindings bindings
     */
    public AlarmListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is cast slot by slot into the base constructor, so each slot number must match
        // the parameter position the base class expects. A local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[12], (ImageView) bindings[15],
                (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[13],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[3], (RecyclerView) bindings[22], (DPRefreshView) bindings[21],
                (TextView) bindings[1], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[20],
                (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[4]);
        this.summaryLayout.setTag(null);
        this.countLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout12 = (ConstraintLayout) bindings[0];
        this.rootLayout12.setTag(null);
        this.commonPlaceholder = (PlaceholderBinding) bindings[11];
        // Registering the placeholder as a contained binding routes its rebind requests through
        // this binding.
        setContainedBinding(this.commonPlaceholder);
        this.alarmCountLabel.setTag(null);
        this.majorValue.setTag(null);
        this.minorLabel.setTag(null);
        this.minorValue.setTag(null);
        this.warningLabel.setTag(null);
        this.warningValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included placeholder gets the same lifecycle owner, so it observes with this
        // screen's lifecycle.
        this.commonPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id calls its typed setter after a cast, which throws ClassCastException for a
        // value of the wrong type. An unknown id returns false.
        if (BR2.alarmCountInfo == variableId) {
            setAlarmCountInfo((AlarmCountInfo) variable);
        } else if (BR2.placeholderInfo == variableId) {
            setPlaceholderInfo((PlaceholderInfo) variable);
        } else if (BR2.viewModel == variableId) {
            setViewModel((LiBatteryAlarmListFragment) variable);
        } else if (BR2.alarmParam == variableId) {
            setAlarmParam((AlarmParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlarmCountInfo(@Nullable AlarmCountInfo alarmCountInfo) {
        this.mAlarmCountInfo = alarmCountInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.alarmCountInfo);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderInfo(@Nullable PlaceholderInfo placeholderInfo) {
        this.mPlaceholderInfo = placeholderInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.placeholderInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiBatteryAlarmListFragment viewModel) {
        // Only the reference is stored; no dirty bit, property notification or rebind follows, and
        // executeBindings does not read it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setAlarmParam(@Nullable AlarmParam alarmParam) {
        this.mAlarmParam = alarmParam;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR2.alarmParam);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlarmCountInfo alarmCountInfo = this.mAlarmCountInfo;
        PlaceholderInfo placeholderInfo = this.mPlaceholderInfo;
        AlarmParam alarmParam = this.mAlarmParam;

        int alarmCountInfoMinorNum2 = 0;
        int alarmCountInfoWarningNum3 = 0;
        int alarmCountInfoMajorNum4 = 0;
        int alarmCountInfoCriticalNum5 = 0;
        String minorNumText = null;
        String warningNumText = null;
        String majorNumText = null;
        String criticalNumText = null;
        // Mask 0x11 means a count change or a full refresh. A null count info leaves all four
        // counts at 0, so each text shows "0". Otherwise an int count such as 12 becomes "12"
        // through concatenation with an empty string.
        if ((0x11L & dirtyFlags) != 0L) {
            if (alarmCountInfo != null) {
                alarmCountInfoMinorNum2 = alarmCountInfo.getMinorNum();
                alarmCountInfoWarningNum3 = alarmCountInfo.getWarningNum();
                alarmCountInfoMajorNum4 = alarmCountInfo.getMajorNum();
                alarmCountInfoCriticalNum5 = alarmCountInfo.getCriticalNum();
            }
            minorNumText = alarmCountInfoMinorNum2 + "";
            warningNumText = alarmCountInfoWarningNum3 + "";
            majorNumText = alarmCountInfoMajorNum4 + "";
            criticalNumText = alarmCountInfoCriticalNum5 + "";
        }
        Drawable drawableFromdrawableFromDrawableResId13;
        Drawable drawableFromdrawableFromDrawableResId16;
        Drawable drawableFromdrawableFromDrawableResId19;
        Drawable drawableFromdrawableFromDrawableResId22;
        // Mask 0x18 means an alarm parameter change or a full refresh. A null parameter treats all
        // four levels as unselected.
        if ((0x18L & dirtyFlags) != 0) {
            boolean alarmParamIsUrgent7 = false;
            boolean alarmParamIsImportant8 = false;
            boolean alarmParamIsMinor9 = false;
            boolean alarmParamIsPrompt10 = false;

            if (alarmParam != null) {
                alarmParamIsUrgent7 = alarmParam.isUrgent();
                alarmParamIsImportant8 = alarmParam.isImportant();
                alarmParamIsMinor9 = alarmParam.isMinor();
                alarmParamIsPrompt10 = alarmParam.isPrompt();
            }
            // These branches only set higher bits in the local copy of the flags, recording which
            // way each level flag went; the field itself was already reset above.
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsUrgent7) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsImportant8) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsMinor9) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (alarmParamIsPrompt10) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // A selected level gets the shared alarm_shape_level_selected drawable, loaded with
            // the context of the layout it will decorate, and an unselected level gets null, which
            // clears that background. Example: with only urgent and minor selected, headerLayout
            // and countLayout are highlighted, and summaryLayout and filterLayout lose their
            // backgrounds.
            if (alarmParamIsUrgent7) {
                Context context12 = this.headerLayout.getContext();
                drawableFromdrawableFromDrawableResId13 = AppCompatResources.getDrawable(context12,
                        com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected);
            } else {
                drawableFromdrawableFromDrawableResId13 = null;
            }

            if (alarmParamIsImportant8) {
                Context context15 = this.summaryLayout.getContext();
                drawableFromdrawableFromDrawableResId16 = AppCompatResources.getDrawable(context15,
                        com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected);
            } else {
                drawableFromdrawableFromDrawableResId16 = null;
            }

            if (alarmParamIsMinor9) {
                Context context17 = this.countLayout.getContext();
                drawableFromdrawableFromDrawableResId19 = AppCompatResources.getDrawable(context17,
                        com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected);
            } else {
                drawableFromdrawableFromDrawableResId19 = null;
            }

            if (alarmParamIsPrompt10) {
                Context context20 = this.filterLayout.getContext();
                drawableFromdrawableFromDrawableResId22 = AppCompatResources.getDrawable(context20,
                        com.velrotia.app.alarm.R.drawable.alarm_shape_level_selected);
            } else {
                drawableFromdrawableFromDrawableResId22 = null;
            }
        } else {
            drawableFromdrawableFromDrawableResId13 = null;
            drawableFromdrawableFromDrawableResId16 = null;
            drawableFromdrawableFromDrawableResId19 = null;
            drawableFromdrawableFromDrawableResId22 = null;
        }
        // Backgrounds are written only on an alarm parameter change or a full refresh, so a
        // count-only update keeps the current highlights.
        if ((0x18L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.summaryLayout, drawableFromdrawableFromDrawableResId16);
            ViewBindingAdapter.setBackground(this.countLayout, drawableFromdrawableFromDrawableResId19);
            ViewBindingAdapter.setBackground(this.filterLayout, drawableFromdrawableFromDrawableResId22);
            ViewBindingAdapter.setBackground(this.headerLayout, drawableFromdrawableFromDrawableResId13);
        }
        // Bit 0x10 is set only by invalidateAll, so this fixed styling runs on full refreshes
        // rather than on each data change. Each call passes a colour resolved from a resource plus
        // the 8dp dimension in certain argument slots: two slots for the root, one for
        // alarmCountLabel and a different one for majorValue.
        if ((0x10L & dirtyFlags) != 0) {
            final ConstraintLayout constraintLayout = this.rootLayout12;
            int rootLayoutBackgroundColor = getColorFromResource(constraintLayout,
                    com.velrotia.app.alarm.R.color.color_f2f5f7);
            final Resources resources24 = this.rootLayout12.getResources();
            final int commonSize8dp = com.velrotia.app.alarm.R.dimen.common_size_8dp;
            AppBindingAdapter.bindDrawableStyle(constraintLayout, rootLayoutBackgroundColor, null, 0.0F,
                    resources24.getDimension(commonSize8dp),
                    this.rootLayout12.getResources().getDimension(commonSize8dp), 0.0F, 0.0F, 0, null, 0.0F);
            final TextView alarmCountLabelView = this.alarmCountLabel;
            final int whiteColor = com.velrotia.app.alarm.R.color.white;
            AppBindingAdapter.bindDrawableStyle(alarmCountLabelView,
                    getColorFromResource(alarmCountLabelView, whiteColor), null, 0.0F,
                    this.alarmCountLabel.getResources().getDimension(commonSize8dp), 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
            final TextView majorValueView = this.majorValue;
            AppBindingAdapter.bindDrawableStyle(majorValueView, getColorFromResource(majorValueView, whiteColor),
                    null, 0.0F, 0.0F, this.majorValue.getResources().getDimension(commonSize8dp), 0.0F, 0.0F, 0,
                    null, 0.0F);
        }
        // The placeholder data is pushed into the included binding only when it changed or on a
        // full refresh.
        if ((0x12L & dirtyFlags) != 0) {
            this.commonPlaceholder.setPlaceholderInfo(placeholderInfo);
        }
        // minorLabel receives the major count, minorValue the minor count, warningLabel the
        // warning count and warningValue the critical count.
        if ((0x11L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.minorLabel, majorNumText);
            TextViewBindingAdapter.setText(this.minorValue, minorNumText);
            TextViewBindingAdapter.setText(this.warningLabel, warningNumText);
            TextViewBindingAdapter.setText(this.warningValue, criticalNumText);
        }
        // The placeholder's pending bindings run last, after its placeholder info was set above,
        // so it renders in the same pass.
        executeBindingsOn(this.commonPlaceholder);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered here, so a field change never marks this binding
            // dirty.
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces pending bits with 0x10, which passes every mask in
            // executeBindings. It also invalidates the placeholder so both bindings are rebuilt.
            dirtyFlags = 0x10L;
        }
        this.commonPlaceholder.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder also counts as pending for this binding.
        if (this.commonPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
