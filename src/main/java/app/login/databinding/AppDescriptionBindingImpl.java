/*
 * Concrete binding for item_app_description that puts an AppInfo's icon, name and description and
 * a remark string into the views, and sends help-button clicks to the HelpActivity. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock, notifies listeners and
 * requests a rebind. executeBindings later snapshots and clears the flags, then updates only the
 * views whose bits are set. The constructor calls invalidateAll, so the first pass also does
 * one-time work: attaching the click listener and setting the name's stroke width.
 */
package app.login.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.CommandCodes;
import listeners.IndexedClickListener;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.activity.HelpActivity;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class AppDescriptionBindingImpl extends AppDescriptionBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // backView is found by id and placed in slot 6 of the seven-slot array from mapBindings,
        // which matches the bindings[6] cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    // Bits: 0x1 appInfo, 0x2 remark, 0x4 helpActivity, 0x8 initial binding
    public long mDirtyFlags = -1L;

    public AppDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AppDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices decide which view lands in which field: 1 remarkText, 2 appIcon, 3 appName,
        // 4 helpButton, 5 appDesc, 6 backView, with slot 0 as the root layout below.
        super(bindingComponent, root, 0, (View) bindings[6], (ImageView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        // Clears the binding tags on the views matched by tag; backView, matched by id, is not
        // touched.
        this.appIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkText.setTag(null);
        this.appName.setTag(null);
        this.appDesc.setTag(null);
        this.helpButton.setTag(null);
        setRootTag(root);
        // Created once here and attached to helpButton only on the initial-binding pass; this
        // binding is passed in as its callback, with index 1.
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Replaces the initial -1 flags with just 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setHelpActivity(@Nullable HelpActivity helpActivity) {
        this.mHelpActivity = helpActivity;
        // The lock keeps this bit from being lost if executeBindings is reading and clearing the
        // flags on another thread at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CommandCodes.helpActivity);
        // No update block in executeBindings tests bit 0x4; the activity is read at click time in
        // onItemClick, so this rebind only clears the flag.
        super.requestRebind();
    }

    @Override
    public void setAppInfo(@Nullable AppInfo appInfo) {
        this.mAppInfo = appInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.appInfo);
        super.requestRebind();
    }

    @Override
    public void setRemark(@Nullable String remark) {
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CommandCodes.remark);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, telling the caller that the variable does not belong to
        // this layout.
        boolean variableSet = false;
        if (CommandCodes.helpActivity == variableId) {
            setHelpActivity((HelpActivity) variable);
            variableSet = true;
        } else if (CommandCodes.appInfo == variableId) {
            setAppInfo((AppInfo) variable);
            variableSet = true;
        } else if (CommandCodes.remark == variableId) {
            setRemark((String) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the base was given zero local fields), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a setter that runs during this pass sets
        // its bit on the fresh value and causes another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String appInfoAppName = null;
        String appInfoDesc = null;
        int remarkTextVisibility = 0;
        String remark = this.mRemark;
        Drawable appInfoAppIcon = null;
        AppInfo appInfo = this.mAppInfo;
        // 0x9 combines the appInfo bit with the initial bit, so the values are read after
        // setAppInfo or on the first pass. A null appInfo leaves all three locals null, which
        // clears the icon and both texts.
        if ((dirtyFlags & 0x9L) != 0) {
            if (appInfo != null) {
                appInfoDesc = appInfo.getDesc();
                appInfoAppName = appInfo.getAppName();
                appInfoAppIcon = appInfo.getAppIcon();
            }
        }
        // 0xa is the remark bit plus the initial bit. TextUtils.isEmpty is true for both null and
        // "", so either gives View.GONE, while "Beta" keeps the default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean remarkIsEmpty = TextUtils.isEmpty(remark);
            if ((dirtyFlags & 0xaL) != 0) {
                if (remarkIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (remarkIsEmpty) {
                remarkTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, appInfoAppIcon);
            TextViewBindingAdapter.setText(this.appName, appInfoAppName);
            TextViewBindingAdapter.setText(this.appDesc, appInfoDesc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remark);
            this.remarkText.setVisibility(remarkTextVisibility);
        }
        // Runs only when invalidateAll has set 0x8, as the constructor does: the stroke width and
        // click listener are set then, and not on later property changes.
        if ((dirtyFlags & 0x8L) != 0) {
            AppBindingAdapter.bindTextStrokeWidth(this.appName, 1.0f);
            this.helpButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so the latest values apply without a rebind. appInfo
        // may be null and is passed on as is, while a null activity makes the click do nothing.
        HelpActivity helpActivity = this.mHelpActivity;
        AppInfo appInfo = this.mAppInfo;
        if (helpActivity != null) {
            helpActivity.onAppClick(appInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending property bits; 0x8 still selects every
            // update block in executeBindings (0x9, 0xa and 0x8 all contain it), so no view is
            // skipped.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
