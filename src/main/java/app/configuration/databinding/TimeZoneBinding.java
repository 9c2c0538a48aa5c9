/*
 * Shows a date, a time and a time-zone text from a BasicParameterViewModel and disables and dims
 * the date and time rows while the model's mPhoneTimeSyncing flag is on. setViewModel stores the
 * model and sets bit 0x10; executeBindings reads the four observable fields, registers each under
 * local ids 0 to 3, and applies only the parts whose bits are set. A later change to one of those
 * fields arrives through onFieldChange, which routes by local id to an onChange method that sets
 * the matching bit (0x1 date, 0x2 time zone, 0x4 time, 0x8 syncing). invalidateAll sets 0x20,
 * which every mask in executeBindings includes.
 */
package app.configuration.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import app.communication.network.BasicParameterViewModel;

public class TimeZoneBinding extends TimeZoneBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 9 to 12 are resolved by id; slots 0 to 8 are found by tag, and the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.time_zone_layout, 9);
        sViewsWithIds.put(R.id.time_zone_title, 10);
        sViewsWithIds.put(R.id.time_zone_right_arrow_img, 11);
        sViewsWithIds.put(R.id.signals_rv, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView arrowImage;
    // dirty flag
    public  long mDirtyFlags = -1;

    public TimeZoneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TimeZoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields and must cover the registration ids 0 to 3
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.dateLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.switchIcon.setTag(null);
        this.timeLayout.setTag(null);
        this.timeTextView.setTag(null);
        this.timeZoneTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BasicParameterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new model causes every observable field to
            // be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(binding.BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeModelValue(androidx.databinding.ObservableField<java.lang.String> ModelValue, int fieldId) {
        // Each handler reacts only to BR._all, the id an ObservableField or ObservableBoolean
        // reports when its value is set, and returns true so the binding schedules a rebind.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings runs the data binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicParameterViewModel viewModel = mViewModel;
        String modelValueGet;
        String modelSubtitleGet;
        String modelTitleGet;
        boolean booleanFalseModelEnabled;
        Drawable switchIconDrawable;
        float floatAlphaModelEnabled;
        // 0x3f is the union of all six bits; when none is set every derived value is defaulted and
        // none of the view updates below runs.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> modelValue;
                if (viewModel != null) {
                    // read viewModel.mDateText
                    modelValue = viewModel.mDateText;
                } else {
                    modelValue = null;
                }
                // Registers the current mDateText under local id 0, so its later changes set bit
                // 0x1 through onChangeModelValue.
                updateRegistration(0, modelValue);
                if (modelValue != null) {
                    modelValueGet = modelValue.get();
                } else {
                    modelValueGet = null;
                }
            } else {
                modelValueGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> modelSubtitle;
                if (viewModel != null) {
                    // read viewModel.mTimeZoneText
                    modelSubtitle = viewModel.mTimeZoneText;
                } else {
                    modelSubtitle = null;
                }
                // Local id 1 ties mTimeZoneText to onChangeModelSubtitle and bit 0x2.
                updateRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    modelSubtitleGet = modelSubtitle.get();
                } else {
                    modelSubtitleGet = null;
                }
            } else {
                modelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> modelTitle;
                if (viewModel != null) {
                    // read viewModel.mTimeText
                    modelTitle = viewModel.mTimeText;
                } else {
                    modelTitle = null;
                }
                // Local id 2 ties mTimeText to onChangeModelTitle and bit 0x4.
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                } else {
                    modelTitleGet = null;
                }
            } else {
                modelTitleGet = null;
            }
            long enabledDirtyFlags = dirtyFlags & 0x38L;
            if (enabledDirtyFlags != 0) {
                ObservableBoolean modelEnabled1;
                if (viewModel != null) {
                    // read viewModel.mPhoneTimeSyncing
                    modelEnabled1 = viewModel.mPhoneTimeSyncing;
                } else {
                    modelEnabled1 = null;
                }
                // Local id 3 ties mPhoneTimeSyncing to onChangeModelEnabled and bit 0x8; a missing
                // model counts as not syncing.
                updateRegistration(3, modelEnabled1);
                boolean modelEnabled;
                if (modelEnabled1 != null) {
                    modelEnabled = modelEnabled1.get();
                } else {
                    modelEnabled = false;
                }
                if (enabledDirtyFlags != 0) {
                    dirtyFlags |= modelEnabled ? 640L : 320L;
                }
                // Syncing on gives alpha 0.6, the open switch icon and a false enabled flag;
                // syncing off or no model gives alpha 1.0, the closed icon and true.
                floatAlphaModelEnabled = modelEnabled ? 0.6F : 1.0F;
                switchIconDrawable = AppCompatResources.getDrawable(this.switchIcon.getContext(),
                        modelEnabled ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
                booleanFalseModelEnabled = !modelEnabled;
            } else {
                switchIconDrawable = null;
                floatAlphaModelEnabled = 0f;
                booleanFalseModelEnabled = false;
            }
        } else {
            switchIconDrawable = null;
            modelValueGet = null;
            modelTitleGet = null;
            modelSubtitleGet = null;
            floatAlphaModelEnabled = 0f;
            booleanFalseModelEnabled = false;
        }
        // Applied for syncing, model or full-invalidate changes: while syncing, the date and time
        // rows are disabled and the icon and arrow are passed false for visibility.
        if ((0x38L & dirtyFlags) != 0) {
            this.dateLayout.setEnabled(booleanFalseModelEnabled);
            AppBindingAdapter.bindVisibleOrInvisible(this.iconImage, booleanFalseModelEnabled);
            AppBindingAdapter.bindVisibleOrInvisible(this.arrowImage, booleanFalseModelEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.switchIcon, switchIconDrawable);
            this.timeLayout.setEnabled(booleanFalseModelEnabled);
            // View.setAlpha exists only from API 11, hence the check.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.titleText.setAlpha(floatAlphaModelEnabled);
                this.timeTextView.setAlpha(floatAlphaModelEnabled);
            }
        }
        // mDateText goes to titleText, mTimeText to timeTextView and mTimeZoneText to
        // timeZoneTextView, each only when its own bit, the model bit or the full-invalidate bit
        // is set; e.g. a change to mTimeText alone gives 0x4, which matches only 0x34 and updates
        // timeTextView.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelValueGet);
        }
        if ((0x34L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeTextView, modelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.timeZoneTextView, modelSubtitleGet);
        }
    }
    /*
     * Listeners, observable and values may have changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * Invalidates flag for re-execution on the UI thread.
     * The binding should be re-evaluated on the UI thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask, so the first pass after construction sets every bound
            // view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /*
     * For observable fields, check if the fields have changed.
     * Only used internally by the generated library.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 date, 1 time zone, 2 time, 3 syncing;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /*
     * setVariable sets the value of the given variable and
     * invalidates the binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false and leaves the model unchanged.
        if (binding.BR.viewModel == variableId) {
            setViewModel((BasicParameterViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
