/*
 * Binds a fragment layout that has two tab radio buttons and a ViewPager2 page container, and
 * forwards radio check changes to an AlarmFragment view model. The constructor maps the layout's
 * views into an array, passes them to FragmentAlarmBinding, builds one PositionCheckListener for
 * each radio button with positions 1 and 2, and marks everything dirty. The first executeBindings
 * pass attaches those listeners. After that, check events arrive in onItemChecked, which reads
 * mViewModel at the moment the event fires. dirtyFlags tracks pending work and is guarded by
 * synchronizing on the binding.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import binding.BR2;
import app.alarm.bridge.AlarmFragment;
import com.velrotia.app.alarm.R;
import app.listener.PositionCheckListener;

/**
 * 包含两个标签单选按钮和Fragment分页的数据绑定
 */
public class AlarmSettingBinding extends FragmentAlarmBinding implements PositionCheckListener.CheckedCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Untagged views are looked up by id and stored at these indexes of the bindings array.
        // Indexes 0 to 2 are left for the tagged root and the two radio buttons.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.statusBarView, 3);
        viewIdMap.put(R.id.backView, 4);
        viewIdMap.put(R.id.ivAlarmSetting, 5);
        viewIdMap.put(R.id.vpFragment, 6);
    }

    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation. The constructor's
     * invalidateAll replaces this starting value.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener secondCheckListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener firstCheckListener;

    public AlarmSettingBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the size of the bindings array: the highest index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public AlarmSettingBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (ViewPager2) bindings[6]
        );
        radioAll.setTag(null);
        radioUrgent.setTag(null);
        layoutRoot.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        secondCheckListener = new PositionCheckListener(this, 2);
        firstCheckListener = new PositionCheckListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so a pending bit 1 is dropped; flag 2 alone is
            // enough to re-attach both listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((AlarmFragment) variable);
        } else {
            // Any id other than viewModel returns false, which tells the caller the variable was
            // not applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmFragment alarmFragmentViewModel) {
        // Only bit 1 is set here, and executeBindings does not act on it. The listeners read
        // this.mViewModel when a check event fires, so the new model takes effect without
        // rebinding.
        this.mViewModel = alarmFragmentViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    public final void onItemChecked(int position, CompoundButton compoundButton, boolean isChecked) {
        // Both positions call the same handler, and the CompoundButton tells the handler which
        // radio changed. For example, checking radioUrgent fires the position-2 listener and
        // reaches case 2. A null view model drops the event.
        switch (position) {
            case 1: {
                AlarmFragment viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onTabCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
            case 2: {
                AlarmFragment viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onTabCheckedChanged(compoundButton, isChecked);
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag 2 is set when all bindings are invalidated
        if ((dirtyFlags & 2L) != 0) {
            // For example, with dirtyFlags at 3 (invalidateAll followed by setViewModel), 3 & 2 is
            // nonzero and both listeners are set.
            this.radioAll.setOnCheckedChangeListener(this.firstCheckListener);
            this.radioUrgent.setOnCheckedChangeListener(this.secondCheckListener);
        }
    }
}
