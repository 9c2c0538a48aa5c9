/*
 * Binds a device search screen: a circular progress view with a percentage, succeeded and finished
 * counts, a searching-or-complete hint, and three clickable texts. The setters for loading,
 * progress info and the anti-jitter helper store their value, OR a bit into dirtyFlags (0x1, 0x2,
 * 0x4) and request a rebind; invalidateAll sets 0x8. executeBindings takes and clears these bits
 * and recomputes only the values whose masks match. It adds branch bits 0x110 or 0x220 to its
 * local copy to choose between a non-zero and a zero total. Clicks go through IndexedClickListener
 * instances into onClick2, which hands the clicked view to whichever helper is set at that moment.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.listener.IndexedClickListener;
import app.monitor.generated.BR;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.helper.AntiJitterHelper;

public class DeviceSearchBinding extends ActivityLiBatteryFindBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views carry no binding expression, so they are reached at slots 10 to 12
        // through their ids.
        sViewsWithIds.put(R.id.findTitle, 10);
        sViewsWithIds.put(R.id.findDevSucceedNumLayout, 11);
        sViewsWithIds.put(R.id.findDevTotalLayout, 12);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three listeners are created once in the constructor and attached only in a full pass.
     * Being final, they stay the same when the helper changes.
     */
    @Nullable
    public final android.view.View.OnClickListener stopClickListener;
    @Nullable
    public final android.view.View.OnClickListener searchClickListener;
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;
    @NonNull
    public final androidx.constraintlayout.widget.Group searchGroup;

    /**
     * Replaced by 0x8 in the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Instantiates a new Device search binding.
     *
     * @param bindingComponent the binding component
     * @param view             the root
     */
    public DeviceSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots: the root at 0, bound views at 1 to 9 and the id-only views at 10 to 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public DeviceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are registered, so onFieldChange ignores every
        // change and updates arrive only through the setters.
        super(bindingComponent, root, 0, (com.velrotia.app.uikit.views.CircleProgress) bindings[1],
                (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[11],
                (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[12],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]
        );
        this.progressView.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.minText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchGroup = (androidx.constraintlayout.widget.Group) bindings[9];
        this.searchGroup.setTag(null);
        this.maxText.setTag(null);
        this.nameText.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        this.searchClickListener = new IndexedClickListener(this, 2);
        this.retryClickListener = new IndexedClickListener(this, 3);
        this.stopClickListener = new IndexedClickListener(this, 1);
        // Sets bit 0x8, the only bit that attaches the listeners and stroke widths, so this first
        // pass is what makes the three texts clickable.
        invalidateAll();
    }

    @Override
    public void setAntiJitterHelper(@Nullable AntiJitterHelper<View> antiJitterHelper) {
        this.antiJitterHelper = antiJitterHelper;
        synchronized (this) {
            // Bit 0x4 is in no mask in executeBindings, since the helper is read at click time
            // rather than during binding.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lambda);
        super.requestRebind();
    }

    /**
     * 设置加载
     *
     * @param loading 加载
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 feeds the 0x9 mask: the search group, hint text and tip text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velrotia.app.uikit.helper.AntiJitterHelper<android.view.View> lambdaValue = this.antiJitterHelper;
                // lambda != null
                boolean lambdaJavaLangObjectNull = (lambdaValue) != (null);
                if (lambdaJavaLangObjectNull) {
                    lambdaValue.sendData(view);
                }
                break;
            }
            case 2: {
                AntiJitterHelper<android.view.View> lambdaValue = this.antiJitterHelper;
                // lambda != null
                boolean lambdaJavaLangObjectNull = (lambdaValue) != (null);
                if (lambdaJavaLangObjectNull) {
                    lambdaValue.sendData(view);
                }
                break;
            }
            case 3: {
                AntiJitterHelper<View> lambdaValue = this.antiJitterHelper;
                // lambda != null
                boolean lambdaJavaLangObjectNull = (lambdaValue) != (null);
                if (lambdaJavaLangObjectNull) {
                    lambdaValue.sendData(view);
                }
                break;
            }
        }
    }

    /**
     * Sets progress info.
     *
     * @param progressInfo the progress info
     */
    @Override
    public void setProgressInfo(@Nullable ProgressInfo progressInfo) {
        this.progressInfo = progressInfo;
        synchronized (this) {
            // Bit 0x2 feeds the 0xa mask: the progress, both counts and the percentage text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress_info);
        super.requestRebind();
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
        // Assigns rather than ORs, because 0x8 is in every mask that updates views.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched in order and each value is cast without a check. An unknown id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.progress_info == variableId) {
            setProgressInfo((ProgressInfo) variable);
        } else if (BR.lambda == variableId) {
            setAntiJitterHelper((AntiJitterHelper<View>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. The local copy is then extended with branch
        // bits that never reach the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        com.velrotia.app.platform.common.ProgressInfo progressInfo = this.progressInfo;
        boolean loadingLoadingGetValue = false;
        java.lang.String searchStrLoadingSearchComplete = null;
        boolean searchStrLoading = false;

        // A null loading value unboxes to false. The hint then gets the searching text, the tip
        // text gets true and the search group gets false.
        if ((dirtyFlags & 0x9L) != 0) {
            // read loading.getValue()
            loadingLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x9L) != 0) {
                if (loadingLoadingGetValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read !loading.getValue()
            boolean notLoading = !loadingLoadingGetValue;
            // The string resource is chosen from the unboxed loading value: true gives the
            // search-complete string, while false or null gives the searching string.
            searchStrLoadingSearchComplete = this.hintText.getResources().getString(
                    loadingLoadingGetValue ? R.string.uikit_search_complete : R.string.uikit_searching);
            searchStrLoading = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
        }

        int totalNum = 0;
        java.lang.String succeedNumStr = null;
        java.lang.String finishNumStr = null;
        boolean totalNumIsZero = false;
        if ((dirtyFlags & 0xaL) != 0) {
            int succeedNum = 0;
            int finishNum = 0;
            if (progressInfo != null) {
                succeedNum = progressInfo.getSucceedNum();
                totalNum = progressInfo.getTotalNum();
                finishNum = progressInfo.getFinishNum();
            }
            // A null progressInfo leaves all three counts at 0, so the texts start with "0". For
            // example, succeedNum 5 gives "5" followed by the unit string.
            succeedNumStr = succeedNum + this.statusText.getResources().getString(R.string.monitor_device_unit);
            // read progressInfo.totalNum == 0
            totalNumIsZero = totalNum == 0;
            finishNumStr = finishNum + this.valueText.getResources().getString(R.string.monitor_device_total);
            // The branch bits record whether the total was zero: 0x220 when it was and 0x110 when
            // not. Only 0x110 shares bits with the percentage mask below.
            if ((dirtyFlags & 0xaL) != 0) {
                if (totalNumIsZero) {
                    dirtyFlags |= 0x220L;
                } else {
                    dirtyFlags |= 0x110L;
                }
            }
        }

        // only set when the total number is not zero, so the division is safe
        int progressPercent = 0;
        java.lang.String progressPercentStr = null;
        // Example: finishNum 3 and totalNum 8 give 300 / 8 = 37 after integer division, and the
        // text becomes "37".
        if ((dirtyFlags & 0x110L) != 0) {
            // read progressInfo.finishNum * 100 / progressInfo.totalNum
            progressPercent = (progressInfo != null ? progressInfo.getFinishNum() : 0) * 100 / totalNum;
            // 0x10 is always set together with 0x100, so the string is built whenever the
            // percentage is.
            if ((dirtyFlags & 0x10L) != 0) {
                progressPercentStr = java.lang.String.valueOf(progressPercent);
            }
        }

        java.lang.String progressStr = null;
        int progress = 0;
        // With a zero total the progress is 0 and the text is "0". Otherwise both come from the
        // percentage computed above.
        if ((dirtyFlags & 0xaL) != 0) {
            // read progressInfo.totalNum == 0 ? String.valueOf(0) : String.valueOf(progressPercent)
            progressStr = totalNumIsZero ? java.lang.String.valueOf(0) : progressPercentStr;
            progress = totalNumIsZero ? 0 : progressPercent;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.progressView.setProgress(progress);
            TextViewBindingAdapter.setText(this.statusText, succeedNumStr);
            TextViewBindingAdapter.setText(this.valueText, finishNumStr);
            this.maxText.setText(progressStr);
        }
        // Runs only on a full refresh. The min, name and tip texts get the retry, search and stop
        // listeners, and the max and hint texts get a stroke width of 1.0f.
        if ((dirtyFlags & 0x8L) != 0) {
            this.minText.setOnClickListener(retryClickListener);
            AppBindingAdapter.bindTextStrokeWidth(this.maxText, 1.0f);
            this.nameText.setOnClickListener(searchClickListener);
            AppBindingAdapter.bindTextStrokeWidth(this.hintText, 1.0f);
            this.tipText.setOnClickListener(stopClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The search group gets the loading value while the tip text gets its inverse, so the
            // two always receive opposite flags.
            AppBindingAdapter.bindVisibleOrGone(this.searchGroup, loadingLoadingGetValue);
            TextViewBindingAdapter.setText(this.hintText, searchStrLoadingSearchComplete);
            AppBindingAdapter.bindVisibleOrGone(this.tipText, searchStrLoading);
        }
    }
}
