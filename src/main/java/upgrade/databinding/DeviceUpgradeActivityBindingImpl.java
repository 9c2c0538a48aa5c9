/*
 * Maps the inflated upgrade layout's views into the fields of DeviceUpgradeActivityBinding and
 * keeps their visibility and enabled state in step with six bindable variables and four LiveData
 * values read from the view model. All change tracking goes through one long bit mask, dirtyFlags.
 * Bits 0x1 to 0x8 mark the four observed LiveData slots, 0x10 to 0x200 the six variables, and
 * 0x400 a full refresh. Higher bits are set only inside executeBindings, to record which branch of
 * a condition was taken. Setters and LiveData callbacks OR in their bit and request a rebind;
 * executeBindings then takes and clears the mask under the same lock, recomputes only the
 * expressions with dirty inputs, and writes the results through AppBindingAdapter.
 */
package upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.upgrade.mapper.UpgradeViewModel;

import com.velrotia.app.uikit.views.CircleProgress;
import com.velrotia.app.uikit.views.RightSlideMenuRecyclerView;
import com.velrotia.comp.upgrade.R;
import com.velrotia.jalrevia.tipview.DPWarningTipView;

import upgrade.BR2;

/**
 * 设备升级界面DataBindingImpl
 *
 */
public class DeviceUpgradeActivityBindingImpl extends DeviceUpgradeActivityBinding {
    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Lists views that carry no binding expression, found by id. mapBindings stores each at the
     * given index of the 40-slot array, after slots 0 to 21, which hold the views that do carry
     * expressions.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.top_warm_layout, 22);
        VIEW_ID_TO_INDEX.put(R.id.warm_tip_view, 23);
        VIEW_ID_TO_INDEX.put(R.id.progress, 24);
        VIEW_ID_TO_INDEX.put(R.id.progress_unit, 25);
        VIEW_ID_TO_INDEX.put(R.id.tv_dev_name, 26);
        VIEW_ID_TO_INDEX.put(R.id.tv_upgrade_mention, 27);
        VIEW_ID_TO_INDEX.put(R.id.layout_upgrade_risk_statement, 28);
        VIEW_ID_TO_INDEX.put(R.id.iv_upgrade_waring, 29);
        VIEW_ID_TO_INDEX.put(R.id.tv_upgrade_risk_statement, 30);
        VIEW_ID_TO_INDEX.put(R.id.current_version_key, 31);
        VIEW_ID_TO_INDEX.put(R.id.current_version_value, 32);
        VIEW_ID_TO_INDEX.put(R.id.target_version_key, 33);
        VIEW_ID_TO_INDEX.put(R.id.target_version_value, 34);
        VIEW_ID_TO_INDEX.put(R.id.target_version_group, 35);
        VIEW_ID_TO_INDEX.put(R.id.content_select, 36);
        VIEW_ID_TO_INDEX.put(R.id.tv_upgrade_select_package, 37);
        VIEW_ID_TO_INDEX.put(R.id.rv_out_view, 38);
        VIEW_ID_TO_INDEX.put(R.id.rv_upgrade_packages, 39);
    }

    /**
     * Slot 0 of the mapped array; kept in this subclass because the base constructor takes no
     * root-layout argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 3; shown, together with divider, when the upgrade-done LiveData is true.
     */
    @NonNull
    public final Group upgradeGroup;
    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll then replaces it with
     * 0x400. Inside this class every read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public DeviceUpgradeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 40-element array: tagged views go to
        // their tag index and the rest go by VIEW_ID_TO_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, INCLUDES, VIEW_ID_TO_INDEX));
    }

    public DeviceUpgradeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index pairs a slot with a field, for example slot 19 with confirmButton and slot 36
        // with contentSelectLayout. localFieldCount 4 reserves LiveData slots 0 to 3 for
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4,
                (Button)bindings[19], (Button)bindings[17], (Button)bindings[18], (TextView)bindings[9],
                (Group)bindings[7], (LinearLayout)bindings[36], (RelativeLayout)bindings[20], (TextView)bindings[5],
                (TextView)bindings[31], (TextView)bindings[32], (ImageView)bindings[12], (ImageView)bindings[13],
                (ImageView)bindings[11], (LinearLayout)bindings[10], (ImageView)bindings[4], (ImageView)bindings[29],
                (LinearLayout)bindings[28], (CircleProgress)bindings[24], (TextView)bindings[25],
                (TextView)bindings[1], (RelativeLayout)bindings[38], (RightSlideMenuRecyclerView)bindings[39],
                (Group)bindings[35], (TextView)bindings[33],
                (TextView)bindings[34], (ConstraintLayout)bindings[22], (TextView)bindings[26], (TextView)bindings[2],
                (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[27], (TextView)bindings[16],
                (TextView)bindings[30], (TextView)bindings[37], (TextView)bindings[21], (View)bindings[15],
                (ConstraintLayout)bindings[6], (DPWarningTipView)bindings[23]);
        // Clearing the tags on the expression views, slots 0 to 21, removes the markers
        // mapBindings used to locate them.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.retryButton.setTag(null);
        this.statusText.setTag(null);
        this.warningGroup.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.arrowIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.deviceIcon.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.upgradeGroup = (Group)bindings[3];
        this.upgradeGroup.setTag(null);
        this.descText.setTag(null);
        this.hintText.setTag(null);
        this.versionHint.setTag(null);
        this.containerText.setTag(null);
        this.packageHint.setTag(null);
        this.tipText.setTag(null);
        this.divider.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag stores this binding on the root, which is how bind() and
        // DataBindingUtil.getBinding find it later; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask that guards a view write includes 0x400, so a full invalidation rewrites
            // every bound view. That includes the descText and containerText styling, which
            // nothing else triggers. Plain assignment is enough here because 0x400 already covers
            // whatever bits were pending.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a setter, LiveData callback or invalidateAll marks a bit until
        // executeBindings clears the mask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a BR2 variable id to the matching typed setter; the cast throws ClassCastException if
     * the object has the wrong type. Unknown ids change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.upgradeEnabled == variableId) {
            setUpgradeEnabled((Boolean) variable);
        }
        else if (BR2.upgradeRiskConfirmed == variableId) {
            setUpgradeRiskConfirmed((Boolean) variable);
        }
        else if (BR2.progressValue == variableId) {
            setProgressValue((Integer) variable);
        }
        else if (BR2.packageSelectable == variableId) {
            setPackageSelectable((Boolean) variable);
        }
        else if (BR2.upgradeRunning == variableId) {
            setUpgradeRunning((Boolean) variable);
        }
        else if (BR2.viewModel == variableId) {
            setViewModel((UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setViewModel
     *
     * @param viewModel viewModel
     */
    @Override
    public void setViewModel(@Nullable UpgradeViewModel viewModel) {
        // All six setters follow the same steps: store the field, OR in the variable's bit (here
        // 0x200), notify property observers, then request a rebind. There is no equality check, so
        // setting the same value again still triggers a pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * setProgressValue
     *
     * @param progressValue progressValue
     */
    @Override
    public void setProgressValue(@Nullable Integer progressValue) {
        this.mProgressValue = progressValue;
        synchronized(this) {
            // Bit 0x40 feeds only the hasProgress expression behind tipText.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.progressValue);
        super.requestRebind();
    }

    /**
     * setUpgradeRunning
     *
     * @param upgradeRunning upgradeRunning
     */
    @Override
    public void setUpgradeRunning(@Nullable Boolean upgradeRunning) {
        this.mUpgradeRunning = upgradeRunning;
        synchronized(this) {
            // Bit 0x100 is read only through the empty-container expression, so while the view
            // model is not empty a change here leaves containerText gone.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR2.upgradeRunning);
        super.requestRebind();
    }

    /**
     * setUpgradeRiskConfirmed
     *
     * @param upgradeRiskConfirmed upgradeRiskConfirmed
     */
    @Override
    public void setUpgradeRiskConfirmed(@Nullable Boolean upgradeRiskConfirmed) {
        this.mUpgradeRiskConfirmed = upgradeRiskConfirmed;
        synchronized(this) {
            // Bit 0x20 reaches warningGroup, bottomBar, contentLayout, statusText and versionHint,
            // and, through the upgrade-done block, titleText, retryButton and hintText.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.upgradeRiskConfirmed);
        super.requestRebind();
    }

    /**
     * setUpgradeEnabled
     *
     * @param upgradeEnabled upgradeEnabled
     */
    @Override
    public void setUpgradeEnabled(@Nullable Boolean upgradeEnabled) {
        this.mUpgradeEnabled = upgradeEnabled;
        synchronized(this) {
            // Bit 0x10 appears in the mask of every expression that reads upgradeEnabled,
            // including the two cancelButton expressions that combine it with the selected and
            // upload LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.upgradeEnabled);
        super.requestRebind();
    }

    /**
     * setPackageSelectable
     *
     * @param packageSelectable packageSelectable
     */
    @Override
    public void setPackageSelectable(@Nullable Boolean packageSelectable) {
        this.mPackageSelectable = packageSelectable;
        synchronized(this) {
            // Bit 0x80 drives only confirmButton's visibility.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR2.packageSelectable);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData changes. localFieldId is the slot given
     * to updateLiveDataRegistration: 0 is the empty LiveData, 1 upgrade-done, 2 has-selected and 3
     * upload-enabled. Returning true makes the base class schedule a rebind, and unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onUpgradeRiskChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onUpgradeRunningChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onPackageSelectableChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, from getEmptyLiveData: only a change reported as BR2._all marks bit 0x1, and any
     * other field id returns false and causes no rebind.
     */
    public final boolean onViewModelDataChanged(MutableLiveData<Boolean> viewModelEmptyLiveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the LiveData from getUpgradeDoneLiveData, sets bit 0x2.
     */
    public final boolean onUpgradeRiskChanged(LiveData<Boolean> viewModelUpgradeDoneLiveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the LiveData from getHasSelectedLiveData, sets bit 0x4.
     */
    public final boolean onUpgradeRunningChanged(MutableLiveData<Boolean> viewModelHasSelectedLiveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the LiveData from getUploadEnabledLiveData, sets bit 0x8.
     */
    public final boolean onPackageSelectableChanged(LiveData<Boolean> viewModelUploadEnabledLiveData, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Only the expressions whose dirty bits are set get recomputed and pushed to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed in one locked step, so a setter that runs after this point
        // sets bits for the next pass instead of having them wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are copied into locals once, so every expression in this pass sees the same
        // variable values.
        Boolean upgradeEnabled = mUpgradeEnabled;
        Boolean upgradeRiskConfirmed = mUpgradeRiskConfirmed;
        Integer progressValue = mProgressValue;
        Boolean packageSelectable = mPackageSelectable;
        Boolean upgradeRunning = mUpgradeRunning;
        UpgradeViewModel viewModel = mViewModel;

        boolean upgradeEnabledValue;
        boolean notUpgradeEnabled;
        boolean notUpgradeEnabledValue;
        // Mask 0x631 covers upgradeEnabled itself (0x10) plus the inputs of expressions that
        // combine with it: the empty LiveData (0x1), the risk flag (0x20), the view model (0x200)
        // and full refresh (0x400). safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x631L) != 0L) {
            upgradeEnabledValue = ViewDataBinding.safeUnbox(upgradeEnabled);
            // Branch bits 0x1000000 and 0x800000 record which value upgradeEnabled took; the later
            // test on 0x1010000 uses the first of them to decide whether the risk flag must be
            // read.
            if ((dirtyFlags & 0x430L) != 0L) {
                if (upgradeEnabledValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // read !upgradeEnabled
            notUpgradeEnabled = !upgradeEnabledValue;
            if ((dirtyFlags & 0x430L) != 0L) {
                if (notUpgradeEnabled) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Bit 0x40000 records that !upgradeEnabled is true for the arrow expression; it later
            // triggers the re-read of the empty LiveData that !upgradeEnabled && !empty needs.
            if ((dirtyFlags & 0x611L) != 0L) {
                if (notUpgradeEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            notUpgradeEnabledValue = (dirtyFlags & 0x410L) != 0L
                    ? ViewDataBinding.safeUnbox(Boolean.valueOf(notUpgradeEnabled)) : false;
        } else {
            upgradeEnabledValue = false;
            notUpgradeEnabled = false;
            notUpgradeEnabledValue = false;
        }

        boolean notRiskConfirmed;
        boolean notRiskConfirmedValue;
        boolean riskConfirmedValue;
        // Mask 0x420 means the risk flag or a full refresh: warningGroup uses the negation, while
        // bottomBar and contentLayout use the plain value.
        if ((dirtyFlags & 0x420L) != 0L) {
            riskConfirmedValue = ViewDataBinding.safeUnbox(upgradeRiskConfirmed);
            // read !upgradeRiskConfirmed
            notRiskConfirmed = !riskConfirmedValue;
            notRiskConfirmedValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notRiskConfirmed));
        } else {
            riskConfirmedValue = false;
            notRiskConfirmed = false;
            notRiskConfirmedValue = false;
        }

        // read progressValue > 0
        boolean hasProgress;
        // Example: a null progressValue unboxes to 0 and leaves tipText disabled, while 7 enables
        // it. When neither 0x40 nor 0x400 is set the result is false, but tipText is not written
        // then either.
        if ((dirtyFlags & 0x440L) != 0L && ViewDataBinding.safeUnbox(progressValue) > 0) {
            hasProgress = true;
        } else {
            hasProgress = false;
        }
        boolean packageSelectableValue = (dirtyFlags & 0x480L) != 0L ? ViewDataBinding.safeUnbox(packageSelectable) : false;

        MutableLiveData<Boolean> emptyLiveData = null;
        Boolean emptyValue;
        boolean viewModelEmpty;
        boolean hasSelected;
        boolean uploadEnabled;
        boolean notUpgradeDone;
        boolean upgradeDone;
        // Mask 0x73f is any LiveData slot, upgradeEnabled, the risk flag, upgradeRunning, the view
        // model or full refresh. Each sub-block below re-reads its LiveData only when its own
        // narrower mask is dirty.
        if ((dirtyFlags & 0x73fL) != 0L) {
            long emptyFlags = dirtyFlags & 0x701L;
            if (emptyFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.getEmptyLiveData()
                    emptyLiveData = viewModel.getEmptyLiveData();
                } else {
                    emptyLiveData = null;
                }
                // Registering whatever the view model currently returns keeps slot 0 observing the
                // live instance: a new LiveData replaces the old observer, and null removes it.
                updateLiveDataRegistration(0, emptyLiveData);
                if (emptyLiveData != null) {
                    emptyValue = emptyLiveData.getValue();
                } else {
                    emptyValue = null;
                }
                viewModelEmpty = ViewDataBinding.safeUnbox(emptyValue);
                if (emptyFlags != 0L) {
                    if (viewModelEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelEmpty = false;
                emptyLiveData = null;
                emptyValue = null;
            }
            // Mask 0x622 joins the upgrade-done slot with the risk flag, because upgradeDone is
            // combined with that flag for titleText, retryButton and hintText.
            long upgradeDoneFlags = dirtyFlags & 0x622L;
            if (upgradeDoneFlags != 0L) {
                LiveData<Boolean> upgradeDoneLiveData;
                if (viewModel != null) {
                    // read viewModel.getUpgradeDoneLiveData()
                    upgradeDoneLiveData = viewModel.getUpgradeDoneLiveData();
                } else {
                    upgradeDoneLiveData = null;
                }
                updateLiveDataRegistration(1, upgradeDoneLiveData);
                upgradeDone = ViewDataBinding.safeUnbox(upgradeDoneLiveData != null ? upgradeDoneLiveData.getValue() : null);
                if (upgradeDoneFlags != 0L) {
                    // When done, bits 0x100000 and 0x4000000 later force the risk flag and its
                    // negation to be read; the not-done bits 0x2080000 are not tested again.
                    dirtyFlags |= upgradeDone ? 0x4100000L : 0x2080000L;
                }
                // Mask 0x602 leaves out the risk flag, because deviceIcon, upgradeGroup and
                // divider depend on upgradeDone alone.
                if ((dirtyFlags & 0x602L) != 0L) {
                    notUpgradeDone = ViewDataBinding.safeUnbox(Boolean.valueOf(!upgradeDone));
                } else {
                    notUpgradeDone = false;
                }
            } else {
                upgradeDone = false;
                notUpgradeDone = false;
            }
            // Slot 2 feeds cancelButton's enabled state; a true value sets 0x400000, which later
            // forces upgradeEnabled to be read.
            long selectedFlags = dirtyFlags & 0x614L;
            if (selectedFlags != 0L) {
                LiveData<Boolean> hasSelectedLiveData;
                if (viewModel != null) {
                    // read viewModel.getHasSelectedLiveData()
                    hasSelectedLiveData = viewModel.getHasSelectedLiveData();
                } else {
                    hasSelectedLiveData = null;
                }
                updateLiveDataRegistration(2, hasSelectedLiveData);
                hasSelected = ViewDataBinding.safeUnbox(hasSelectedLiveData != null ? hasSelectedLiveData.getValue() : null);
                if (selectedFlags != 0L) {
                    dirtyFlags |= hasSelected ? 0x400000L : 0x200000L;
                }
            } else {
                hasSelected = false;
            }
            // Slot 3 feeds cancelButton's visibility; a true value sets 0x1000 so that
            // upgradeEnabled gets read for the same reason.
            long uploadFlags = dirtyFlags & 0x618L;
            if (uploadFlags != 0L) {
                LiveData<Boolean> uploadEnabledLiveData;
                if (viewModel != null) {
                    // read viewModel.getUploadEnabledLiveData()
                    uploadEnabledLiveData = viewModel.getUploadEnabledLiveData();
                } else {
                    uploadEnabledLiveData = null;
                }
                updateLiveDataRegistration(3, uploadEnabledLiveData);
                uploadEnabled = ViewDataBinding.safeUnbox(uploadEnabledLiveData != null ? uploadEnabledLiveData.getValue() : null);
                if (uploadFlags != 0L) {
                    dirtyFlags |= uploadEnabled ? 0x1000L : 0x800L;
                }
            } else {
                uploadEnabled = false;
            }
        } else {
            emptyValue = null;
            upgradeDone = false;
            uploadEnabled = false;
            notUpgradeDone = false;
            viewModelEmpty = false;
            hasSelected = false;
        }

        // Example: only the upload LiveData changed (mask 0x8) and it is now true. The mask 0x631
        // missed, so notUpgradeEnabled is still false from the else branch. The 0x1000 set above
        // brings the pass here, upgradeEnabled is read, and cancelButton's visibility then uses
        // its real value.
        if ((dirtyFlags & 0x401000L) != 0L) {
            // read upgradeEnabled
            upgradeEnabledValue = ViewDataBinding.safeUnbox(upgradeEnabled);
            if ((dirtyFlags & 0x430L) != 0L) {
                if (upgradeEnabledValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // read !upgradeEnabled
            notUpgradeEnabled = !upgradeEnabledValue;
            if ((dirtyFlags & 0x430L) != 0L) {
                if (notUpgradeEnabled) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x611L) != 0L) {
                if (notUpgradeEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Reached when upgradeDone is true, so titleText, retryButton and hintText use the current
        // risk flag even when only the upgrade-done LiveData changed.
        if ((dirtyFlags & 0x4100000L) != 0L) {
            // read upgradeRiskConfirmed
            riskConfirmedValue = ViewDataBinding.safeUnbox(upgradeRiskConfirmed);
            if ((dirtyFlags & 0x4000000L) != 0L) {
                // read !upgradeRiskConfirmed
                notRiskConfirmed = !riskConfirmedValue;
            }
        }

        // read viewModelUploadEnabled && !upgradeEnabled
        boolean uploadEnabledAndNotUpgradeEnabled = (dirtyFlags & 0x618L) != 0L && uploadEnabled ? notUpgradeEnabled : false;
        boolean upgradeDoneAndRiskConfirmed;
        boolean upgradeDoneAndNotRiskConfirmed;
        // Example: done true and risk not confirmed makes retryButton and hintText visible and
        // titleText gone; a confirmed risk swaps them, and not done hides all three.
        if ((dirtyFlags & 0x622L) != 0L) {
            upgradeDoneAndRiskConfirmed = upgradeDone ? riskConfirmedValue : false;
            if (upgradeDone) {
                upgradeDoneAndNotRiskConfirmed = notRiskConfirmed;
            } else {
                upgradeDoneAndNotRiskConfirmed = false;
            }
        } else {
            upgradeDoneAndRiskConfirmed = false;
            upgradeDoneAndNotRiskConfirmed = false;
        }
        // read viewModelHasSelected && !upgradeEnabled
        boolean hasSelectedAndNotUpgradeEnabled = (dirtyFlags & 0x614L) != 0L && hasSelected ? notUpgradeEnabled : false;

        boolean notUpgradeEnabledAndNotRiskConfirmed;
        boolean notViewModelEmpty;
        // Reached when !upgradeEnabled is true for the arrow expression. The empty LiveData is
        // fetched and registered in slot 0 again; with no view model it falls back to what the
        // earlier block read.
        if ((dirtyFlags & 0x40000L) != 0L) {
            MutableLiveData<Boolean> currentEmptyLiveData = viewModel != null ? viewModel.getEmptyLiveData() : emptyLiveData;
            notUpgradeEnabledAndNotRiskConfirmed = false;
            updateLiveDataRegistration(0, currentEmptyLiveData);
            viewModelEmpty = ViewDataBinding.safeUnbox(currentEmptyLiveData != null ? currentEmptyLiveData.getValue() : emptyValue);
            if ((dirtyFlags & 0x701L) != 0L) {
                if (viewModelEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            notViewModelEmpty = !viewModelEmpty;
        } else {
            notUpgradeEnabledAndNotRiskConfirmed = false;
            notViewModelEmpty = false;
        }
        // Either upgradeEnabled is true (0x1000000) or its negation is true (0x10000), so one of
        // the two && expressions for statusText and versionHint needs the risk flag.
        if ((dirtyFlags & 0x1010000L) != 0L) {
            riskConfirmedValue = ViewDataBinding.safeUnbox(upgradeRiskConfirmed);
            notRiskConfirmed = !riskConfirmedValue;
        }

        long versionFlags = dirtyFlags & 0x430L;
        boolean upgradeEnabledAndNotRiskConfirmed;
        // Example: upgradeEnabled true with the risk unconfirmed shows statusText and hides
        // versionHint; upgradeEnabled false with the risk unconfirmed does the reverse; a
        // confirmed risk hides both.
        if (versionFlags != 0L) {
            notUpgradeEnabledAndNotRiskConfirmed = notUpgradeEnabled ? notRiskConfirmed : false;
            upgradeEnabledAndNotRiskConfirmed = !upgradeEnabledValue ? false : notRiskConfirmed;
        } else {
            upgradeEnabledAndNotRiskConfirmed = false;
        }
        // read !upgradeEnabled && !viewModelEmpty
        long arrowFlags = dirtyFlags & 0x611L;
        // notViewModelEmpty is computed only under 0x40000, that is, when !upgradeEnabled is true.
        // In the other case the outer test already gives false, so its default never decides the
        // result.
        boolean notUpgradeEnabledAndNotEmpty = arrowFlags != 0L ? (!notUpgradeEnabled ? false : notViewModelEmpty) : false;
        // read viewModelEmpty && !upgradeRunning
        boolean emptyAndNotRunning;
        // Bit 0x4000 means the empty LiveData read true; containerText can then show only if
        // upgradeRunning is false or null.
        if ((dirtyFlags & 0x4000L) != 0L) {
            emptyAndNotRunning = !ViewDataBinding.safeUnbox(upgradeRunning);
        } else {
            emptyAndNotRunning = false;
        }
        // The final value is empty && !running, and it is written only when 0x701 (empty slot,
        // upgradeRunning, view model or full refresh) is dirty.
        long containerFlags = dirtyFlags & 0x701L;
        if (containerFlags == 0L || !viewModelEmpty) {
            emptyAndNotRunning = false;
        }

        // Each write is guarded by the same mask as the value it uses, so a view is touched only
        // when one of its inputs is dirty.
        if ((dirtyFlags & 0x480L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.confirmButton, packageSelectableValue);
        }
        if ((dirtyFlags & 0x618L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.cancelButton, uploadEnabledAndNotUpgradeEnabled);
        }
        if ((dirtyFlags & 0x614L) != 0L) {
            this.cancelButton.setEnabled(hasSelectedAndNotUpgradeEnabled);
        }
        if ((dirtyFlags & 0x622L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.retryButton, upgradeDoneAndNotRiskConfirmed);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.titleText, upgradeDoneAndRiskConfirmed);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.hintText, upgradeDoneAndNotRiskConfirmed);
        }
        if (versionFlags != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.statusText, upgradeEnabledAndNotRiskConfirmed);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.versionHint, notUpgradeEnabledAndNotRiskConfirmed);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.warningGroup, notRiskConfirmedValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.bottomBar, riskConfirmedValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.contentLayout, riskConfirmedValue);
        }
        // Mask 0x410 is upgradeEnabled or full refresh: bottomLayout and iconEnd follow the value,
        // and iconStart and packageHint follow its negation.
        if ((dirtyFlags & 0x410L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.bottomLayout, upgradeEnabledValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.iconStart, notUpgradeEnabledValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.iconEnd, upgradeEnabledValue);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.packageHint, notUpgradeEnabledValue);
        }
        if (arrowFlags != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.arrowIcon, notUpgradeEnabledAndNotEmpty);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.deviceIcon, notUpgradeDone);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.upgradeGroup, upgradeDone);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.divider, upgradeDone);
        }
        // Only a full refresh sets 0x400, so this styling runs on the first pass and after
        // invalidateAll, never on a single variable change.
        if ((dirtyFlags & 0x400L) != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.descText, 1.0f);
            TextView containerView = this.containerText;
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(containerView,
                    ViewDataBinding.getColorFromResource(containerView, R.color.dp_color_container_background), null,
                    this.containerText.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0.0F);
        }
        if (containerFlags != 0L) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.containerText, emptyAndNotRunning);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.tipText.setEnabled(hasProgress);
        }
    }
}
