/*
 * Binds the self-check screen to an AbsDeviceSelfCheckViewModel and watches seven LiveData values
 * from it: status text, finished, action label, enabled, hint text, auto restart and checking.
 * setViewModel and each LiveData change set a bit in dirtyFlags and ask for a rebind.
 * executeBindings then reads only the dirty sources, re-registers each LiveData under local field
 * ids 0 to 6 so later changes reach onFieldChange, and writes the affected views. The progress
 * bar, modify button and finished check mark depend on several sources at once, so the pass sets
 * extra bits above 0x100 to carry intermediate results from one step to the next.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import generated.BR;
import app.configuration.opensite.AbsDeviceSelfCheckViewModel;

public class FragmentOpenSiteStationCheckableBinding extends OpenSiteStationCheckableBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions: the scroll view, the list and the bottom
     * layout. They sit after the bound views, in slots 10 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These are bound views the base type has no field for: the root, the bottom container, the
     * progress bar and the finished check view.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final HwProgressBar mboundView4;
    @NonNull
    public final CheckedTextView mboundView5;

    static {
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.checkable_obj_rv, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
    }

    public FragmentOpenSiteStationCheckableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots: ten bound views plus the three id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentOpenSiteStationCheckableBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ScrollView) bindings[10]
                , (com.velrotia.jalrevia.button.DPButton) bindings[9]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                );
        this.closeIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.modifyTv.setTag(null);
        this.notNowTv.setTag(null);
        this.selfCheckDescTv.setTag(null);
        this.selfCheckTitleTv.setTag(null);
        this.topDividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x100, so all views are written. It is
            // also the only bit that draws the bottom container's background.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is recognised; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((AbsDeviceSelfCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AbsDeviceSelfCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask includes 0x80, so a new view model rereads all seven LiveData
            // and moves each registration to the new instance's LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case maps to one
        // bit from 0x1 to 0x40. Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFinishedFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelActionLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabledFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAutoRestartFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Only a change reported as BR._all sets the bit. Returning true makes the base request a
        // rebind, and the six handlers below follow the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFinishedFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFinishedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActionLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelActionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabledFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHintText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAutoRestartFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAutoRestartFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the button enabled state, the progress bar, the modify button and the
     * finished check mark.
     */
    public final boolean onChangeViewModelCheckingFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a LiveData change that arrives
        // mid-pass sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbsDeviceSelfCheckViewModel viewModel = mViewModel;
        Boolean viewModelCheckingFlagValue = null;
        LiveData<Boolean> viewModelCheckingFlag1 = null;
        Boolean viewModelFinishedFlagValue;
        String viewModelActionLabel;
        boolean viewModelEnabledFlag;
        String viewModelHintText;
        boolean viewModelAutoRestartFlag;
        boolean notChecking;
        String viewModelStatusText;
        boolean statusTextVisible;
        boolean notCheckingEnabled;
        boolean viewModelCheckingFlag;
        LiveData<Boolean> viewModelFinishedFlag1;
        boolean viewModelFinishedFlag;
        boolean statusTextEmpty;
        // 0x1ff covers every input bit. When none is set, nothing is read and every local keeps a
        // default of null or false.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 means the status text, the view model or a full rebind is dirty.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelStatusText1;
                if (viewModel != null) {
                    viewModelStatusText1 = viewModel.getStatusText();
                } else {
                    viewModelStatusText1 = null;
                }
                // Registration runs even when the LiveData is null, so the observer always matches
                // the current view model; a null LiveData yields null text.
                updateLiveDataRegistration(0, viewModelStatusText1);
                if (viewModelStatusText1 != null) {
                    viewModelStatusText = viewModelStatusText1.getValue();
                } else {
                    viewModelStatusText = null;
                }
                // When isEmptySting reports true, the title gets false and the top divider gets
                // true; otherwise the two swap.
                statusTextEmpty = Kits.isEmptySting(viewModelStatusText);
                statusTextVisible = !statusTextEmpty;
            } else {
                statusTextEmpty = false;
                statusTextVisible = false;
                viewModelStatusText = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelFinishedFlag1 = viewModel.getFinishedFlag();
                } else {
                    viewModelFinishedFlag1 = null;
                }
                updateLiveDataRegistration(1, viewModelFinishedFlag1);
                if (viewModelFinishedFlag1 != null) {
                    viewModelFinishedFlagValue = viewModelFinishedFlag1.getValue();
                } else {
                    viewModelFinishedFlagValue = null;
                }
                // safeUnbox turns a missing value into false, so an unset finished flag leaves the
                // check view unchecked.
                viewModelFinishedFlag = ViewDataBinding.safeUnbox(viewModelFinishedFlagValue);
            } else {
                viewModelFinishedFlag1 = null;
                viewModelFinishedFlagValue = null;
                viewModelFinishedFlag = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelActionLabel1;
                if (viewModel != null) {
                    viewModelActionLabel1 = viewModel.getActionLabel();
                } else {
                    viewModelActionLabel1 = null;
                }
                updateLiveDataRegistration(2, viewModelActionLabel1);
                if (viewModelActionLabel1 != null) {
                    viewModelActionLabel = viewModelActionLabel1.getValue();
                } else {
                    viewModelActionLabel = null;
                }
            } else {
                viewModelActionLabel = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> viewModelEnabledFlag1;
                if (viewModel != null) {
                    viewModelEnabledFlag1 = viewModel.getEnabledFlag();
                } else {
                    viewModelEnabledFlag1 = null;
                }
                updateLiveDataRegistration(3, viewModelEnabledFlag1);
                // A null LiveData or an unset value unboxes to false, and that false goes to the
                // close icon's visibility binding.
                viewModelEnabledFlag = ViewDataBinding.safeUnbox(viewModelEnabledFlag1 != null ? viewModelEnabledFlag1.getValue() : null);
            } else {
                viewModelEnabledFlag = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelHintText1;
                if (viewModel != null) {
                    viewModelHintText1 = viewModel.getHintText();
                } else {
                    viewModelHintText1 = null;
                }
                updateLiveDataRegistration(4, viewModelHintText1);
                if (viewModelHintText1 != null) {
                    viewModelHintText = viewModelHintText1.getValue();
                } else {
                    viewModelHintText = null;
                }
            } else {
                viewModelHintText = null;
            }
            // 0x1e2 covers finished, auto restart, checking, view model and full rebind. It
            // includes the finished bit because the check mark visibility derived later needs this
            // whole chain recomputed.
            long autoRestartDirty = dirtyFlags & 0x1e2L;
            if (autoRestartDirty != 0) {
                LiveData<Boolean> viewModelAutoRestartFlag1;
                if (viewModel != null) {
                    viewModelAutoRestartFlag1 = viewModel.getAutoRestartFlag();
                } else {
                    viewModelAutoRestartFlag1 = null;
                }
                updateLiveDataRegistration(5, viewModelAutoRestartFlag1);
                viewModelAutoRestartFlag = ViewDataBinding.safeUnbox(viewModelAutoRestartFlag1 != null ? viewModelAutoRestartFlag1.getValue() : null);
                if (autoRestartDirty != 0) {
                    // 0x10000 records that auto restart is on, the only case in which the checking
                    // value is tested for null below; 0x8000 records that it is off.
                    if (viewModelAutoRestartFlag) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelAutoRestartFlag = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelCheckingFlag1 = viewModel.getCheckingFlag();
                } else {
                    viewModelCheckingFlag1 = null;
                }
                updateLiveDataRegistration(6, viewModelCheckingFlag1);
                if (viewModelCheckingFlag1 != null) {
                    viewModelCheckingFlagValue = viewModelCheckingFlag1.getValue();
                }
                // A null checking value unboxes to false, so notChecking becomes true and both
                // buttons are enabled.
                viewModelCheckingFlag = ViewDataBinding.safeUnbox(viewModelCheckingFlagValue);
                notChecking = !viewModelCheckingFlag;
                notCheckingEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notChecking));
            } else {
                notCheckingEnabled = false;
                notChecking = false;
                viewModelCheckingFlag = false;
                viewModelCheckingFlagValue = null;
            }
        } else {
            viewModelActionLabel = null;
            viewModelStatusText = null;
            viewModelHintText = null;
            viewModelCheckingFlagValue = null;
            viewModelFinishedFlag1 = null;
            viewModelFinishedFlagValue = null;
            statusTextEmpty = false;
            statusTextVisible = false;
            viewModelAutoRestartFlag = false;
            viewModelEnabledFlag = false;
            notCheckingEnabled = false;
            viewModelFinishedFlag = false;
            notChecking = false;
            viewModelCheckingFlag = false;
        }
        // only evaluated while the auto restart flag is set
        boolean hasCheckingFlag;
        if ((dirtyFlags & 0x10000L) != 0) {
            // When there is no view model, the LiveData reference read earlier is kept.
            viewModelCheckingFlag1 = viewModel != null ? viewModel.getCheckingFlag() : viewModelCheckingFlag1;
            updateLiveDataRegistration(6, viewModelCheckingFlag1);
            if (viewModelCheckingFlag1 != null) {
                viewModelCheckingFlagValue = viewModelCheckingFlag1.getValue();
            }
            // hasCheckingFlag means auto restart is on and the checking LiveData holds a value,
            // whether true or false.
            hasCheckingFlag = viewModelCheckingFlagValue != null;
        } else {
            hasCheckingFlag = false;
        }
        if ((dirtyFlags & 0x1e2L) != 0) {
            if (!viewModelAutoRestartFlag) {
                hasCheckingFlag = false;
            }
            if ((dirtyFlags & 0x1e0L) != 0) {
                // Both pairs, 0x800/0x1000 and 0x2000/0x4000, record hasCheckingFlag false or
                // true. Either true bit makes the next block reread the checking value, and 0x4000
                // also recomputes notChecking.
                dirtyFlags |= hasCheckingFlag ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1e2L) != 0) {
                if (hasCheckingFlag) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasCheckingFlag = false;
        }
        // 0x5000 matches either true bit. Checking is read again here so its value is known even
        // when only the auto restart bit was dirty and the earlier read was skipped.
        if ((dirtyFlags & 0x5000L) != 0) {
            if (viewModel != null) {
                viewModelCheckingFlag1 = viewModel.getCheckingFlag();
            }
            updateLiveDataRegistration(6, viewModelCheckingFlag1);
            viewModelCheckingFlag = ViewDataBinding.safeUnbox(viewModelCheckingFlag1 != null ? viewModelCheckingFlag1.getValue() : viewModelCheckingFlagValue);
            if ((dirtyFlags & 0x4000L) != 0) {
                notChecking = !viewModelCheckingFlag;
            }
        }
        boolean modifyVisible;
        // The progress bar gets true only when auto restart is on and checking is true, and the
        // modify button gets the opposite. For example, with auto restart off, hasCheckingFlag is
        // false, so the bar gets false and the modify button true whatever checking holds.
        if ((dirtyFlags & 0x1e0L) != 0) {
            if (!hasCheckingFlag) {
                viewModelCheckingFlag = false;
            }
            modifyVisible = !viewModelCheckingFlag;
        } else {
            viewModelCheckingFlag = false;
            modifyVisible = false;
        }
        // notChecking ends up true only with auto restart on and checking holding false. Bit 0x400
        // then asks for the finished flag to be read again.
        long notCheckingDirty = dirtyFlags & 0x1e2L;
        if (notCheckingDirty != 0) {
            if (!hasCheckingFlag) {
                notChecking = false;
            }
            if (notCheckingDirty != 0) {
                if (notChecking) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            notChecking = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelFinishedFlag1 = viewModel.getFinishedFlag();
            }
            updateLiveDataRegistration(1, viewModelFinishedFlag1);
            viewModelFinishedFlag = ViewDataBinding.safeUnbox(viewModelFinishedFlag1 != null ? viewModelFinishedFlag1.getValue() : viewModelFinishedFlagValue);
        }
        long finishedVisibleDirty = dirtyFlags & 0x1e2L;
        boolean finishedFlagVisible;
        if (finishedVisibleDirty != 0) {
            // Example: auto restart on, checking false and finished true give notChecking true, so
            // the check mark gets true. With checking true or auto restart off, it gets false.
            finishedFlagVisible = notChecking && viewModelFinishedFlag;
        } else {
            finishedFlagVisible = false;
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.closeIv, viewModelEnabledFlag);
        }
        // The background uses only a color and a dimension from resources and nothing from the
        // view model, so it is drawn on full rebinds alone.
        if ((dirtyFlags & 0x100L) != 0) {
            LinearLayout bottomLayout = this.mboundView1;
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(bottomLayout,
                    ViewDataBinding.getColorFromResource(bottomLayout, R.color.dp_color_container_background), null,
                    this.mboundView1.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0.0F);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView4, viewModelCheckingFlag);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.modifyTv, modifyVisible);
        }
        if (finishedVisibleDirty != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView5, finishedFlagVisible);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The checked state follows the finished flag on its own, apart from the visibility
            // computed above.
            this.mboundView5.setChecked(viewModelFinishedFlag);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Both buttons are disabled while checking is true, and enabled when it is false or
            // has no value.
            this.modifyTv.setEnabled(notCheckingEnabled);
            this.notNowTv.setEnabled(notCheckingEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Both buttons show the same action label.
            TextViewBindingAdapter.setText(this.modifyTv, viewModelActionLabel);
            TextViewBindingAdapter.setText(this.notNowTv, viewModelActionLabel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.selfCheckDescTv, viewModelHintText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The title and the top divider receive opposite flags derived from the same status
            // text.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.selfCheckTitleTv, statusTextVisible);
            TextViewBindingAdapter.setText(this.selfCheckTitleTv, viewModelStatusText);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.topDividerView, statusTextEmpty);
        }
    }

    // bits 0x1 to 0x40: observed LiveData fields, 0x80: view model, 0x100: full rebind
    public  long dirtyFlags = -1L;
}
