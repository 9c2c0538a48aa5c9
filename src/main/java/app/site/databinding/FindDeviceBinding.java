/*
 * Drives a device-search screen: a circular progress with percent text, succeeded and finished
 * counts, a status message, a group shown while loading and three buttons. Setters for loading,
 * progress and the jitter helper each set a dirty bit (1, 2 and 4) and request a rebind;
 * executeBindings takes and clears the bits under the lock and updates only the views tied to the
 * bits it finds. Button clicks go through IndexedClickListener to onClick2, which reads
 * jitterHelper at click time, so replacing the helper needs no view update. invalidateAll sets bit
 * 8, which also installs the click listeners and stroke widths.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.views.CircleProgress;
import binding.listener.IndexedClickListener;
import app.site.BR;
import com.velrotia.jalrevia.button.DPButton;

public class FindDeviceBinding extends BatteryFindActivityBinding implements IndexedClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group groupView;

    @Nullable
    public final View.OnClickListener layoutClickListener;

    @Nullable
    public final View.OnClickListener submitClickListener;

    @Nullable
    public final View.OnClickListener retryClickListener;

    public long dirtyFlags;

    static {
        includes = null;
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // These three ids take slots 10 to 12 of the 13-slot bindings array and are handed to the
        // superclass as plain views.
        ids.put(R.id.findTitle, 10);
        ids.put(R.id.findDevSucceedNumLayout, 11);
        ids.put(R.id.findDevTotalLayout, 12);
    }

    public FindDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    public FindDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleProgress) bindings[1], (TextView) bindings[4], (LinearLayout) bindings[11], (TextView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[10], (DPButton) bindings[8], (TextView) bindings[2], (DPButton) bindings[7], (TextView) bindings[3], (DPButton) bindings[6]);
        this.dirtyFlags = -1;
        this.circleProgress.setTag(null);
        this.timeText.setTag(null);
        this.stateText.setTag(null);
        this.startBt.setTag(null);
        // Slot 0 is the root ConstraintLayout and slot 9 the Group; both are kept only in this
        // subclass.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Group group = (Group) bindings[9];
        this.groupView = group;
        group.setTag(null);
        this.statusText.setTag(null);
        this.stopBt.setTag(null);
        this.messageText.setTag(null);
        this.cancelBt.setTag(null);
        setRootTag(root);
        // Source ids 3, 1 and 2 let onClick2 tell the start, cancel and stop buttons apart; each
        // listener is attached to its button during a full invalidation.
        this.layoutClickListener = new IndexedClickListener(this, 3);
        this.submitClickListener = new IndexedClickListener(this, 1);
        this.retryClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setJitterHelper(@Nullable AntiJitterHelper<View> jitterHelper) {
        this.jitterHelper = jitterHelper;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.jitterHelper);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View jitterHelperView) {
        // Each of the three known source ids forwards the clicked view to jitterHelper.sendData,
        // and nothing happens when no helper is set; any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    AntiJitterHelper<View> antiJitterHelper = this.jitterHelper;
                    if (antiJitterHelper != null) {
                        antiJitterHelper.sendData(jitterHelperView);
                    }
                }
            } else {
                AntiJitterHelper<View> antiJitterHelper2 = this.jitterHelper;
                if (antiJitterHelper2 != null) {
                    antiJitterHelper2.sendData(jitterHelperView);
                }
            }
        } else {
            AntiJitterHelper<View> antiJitterHelper3 = this.jitterHelper;
            if (antiJitterHelper3 != null) {
                antiJitterHelper3.sendData(jitterHelperView);
            }
        }
    }

    @Override
    public void setProgressInfo(@Nullable ProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.progressInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        ProgressInfo progressInfo = this.progressInfo;
        // Mask 9 is the loading bit plus the full-refresh bit; a null loading value unboxes to
        // false.
        long loadingFlags = flags & 9;
        boolean loadingValue;
        String loadingText;
        boolean loadingInverse;
        if (loadingFlags != 0) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0) {
                flags |= loadingValue ? 128 : 64;
            }
            boolean notLoading = !loadingValue;
            // Loading true shows monitor_find_complete and the group and hides the cancel button;
            // false or null shows site_hm_search, hides the group and shows cancel.
            loadingText = this.messageText.getResources().getString(loadingValue ? R.string.monitor_find_complete : R.string.site_hm_search);
            loadingInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
        } else {
            loadingValue = false;
            loadingInverse = false;
            loadingText = null;
        }
        // Mask 10 is the progress bit plus the full-refresh bit; a null ProgressInfo reads as zero
        // for every count.
        long progressFlags = flags & 10;
        int totalNum;
        String concatString;
        boolean progressInfoTotalNumEqualsZero;
        String finishNumString;
        if (progressFlags != 0) {
            int succeedNum;
            int finishNum;
            if (progressInfo != null) {
                succeedNum = progressInfo.getSucceedNum();
                totalNum = progressInfo.getTotalNum();
                finishNum = progressInfo.getFinishNum();
            } else {
                finishNum = 0;
                succeedNum = 0;
                totalNum = 0;
            }
            // The count is prefixed to the unit string, so a succeeded count of 5 yields "5"
            // followed by the monitor_device_unit text.
            concatString = succeedNum + this.timeText.getResources().getString(R.string.monitor_device_unit);
            progressInfoTotalNumEqualsZero = totalNum == 0;
            finishNumString = finishNum + this.stateText.getResources().getString(R.string.monitor_device_total);
            if (progressFlags != 0) {
                // Bits 512 and 32 mark a zero total and bits 256 and 16 a non-zero one; only the
                // latter pair gates the percentage calculation below.
                if (progressInfoTotalNumEqualsZero) {
                    flags |= 544;
                } else {
                    flags |= 272;
                }
            }
        } else {
            finishNumString = null;
            concatString = null;
            progressInfoTotalNumEqualsZero = false;
            totalNum = 0;
        }
        int progress;
        String importStatus;
        if ((flags & 272) != 0) {
            // Runs only when the total is non-zero, so the divisor is never zero; integer division
            // truncates, so 3 finished of 8 gives 300 / 8 = 37, shown as "37".
            progress = (progressInfo != null ? progressInfo.getFinishNum() : 0) * 100 / totalNum;
            if ((flags & 16) != 0) {
                importStatus = String.valueOf(progress);
            } else {
                importStatus = null;
            }
        } else {
            progress = 0;
            importStatus = null;
        }
        long bindFlags = flags & 10;
        String percentText;
        int progressValue;
        if (bindFlags != 0) {
            // A zero total shows "0" and a progress of 0 instead of a computed value.
            percentText = progressInfoTotalNumEqualsZero ? String.valueOf(0) : importStatus;
            progressValue = progressInfoTotalNumEqualsZero ? 0 : progress;
        } else {
            progressValue = 0;
            percentText = null;
        }
        if (bindFlags != 0) {
            this.circleProgress.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.timeText, concatString);
            TextViewBindingAdapter.setText(this.stateText, finishNumString);
            this.statusText.setText(percentText);
        }
        // Listeners and stroke widths do not depend on any variable, so they are applied only on a
        // full invalidation.
        if ((flags & 8) != 0) {
            this.startBt.setOnClickListener(this.layoutClickListener);
            AppBindingAdapter.bindTextStrokeWidth(this.statusText, 1.0f);
            this.stopBt.setOnClickListener(this.retryClickListener);
            AppBindingAdapter.bindTextStrokeWidth(this.messageText, 1.0f);
            this.cancelBt.setOnClickListener(this.submitClickListener);
        }
        if ((flags & 9) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.groupView, loadingValue);
            TextViewBindingAdapter.setText(this.messageText, loadingText);
            AppBindingAdapter.bindVisibleOrGone(this.cancelBt, loadingInverse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 4 from setJitterHelper, though
        // executeBindings updates no view for it.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit 8; executeBindings treats it as both
            // a loading and a progress change, so every view is refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the three variables are tracked; no observable field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for the loading, progressInfo and jitterHelper ids and false for any other;
        // values are cast without checks, so a wrong type throws ClassCastException.
        if (BR.loading == variableId) {
            setLoading((Boolean) value);
        } else if (BR.progressInfo == variableId) {
            setProgressInfo((ProgressInfo) value);
        } else if (BR.jitterHelper != variableId) {
            return false;
        } else {
            setJitterHelper((AntiJitterHelper) value);
        }
        return true;
    }
}
