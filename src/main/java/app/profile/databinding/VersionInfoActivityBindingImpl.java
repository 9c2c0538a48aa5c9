/*
 * Binds the version info screen. Each setter for the four variables stores a value, sets one bit
 * in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits under a lock, then updates only the views that depend on what changed. appInfo sets
 * the icon and app name. extraInfo sets three texts and shows or hides six views depending on
 * which of its values are null. activity and profileItem are read only by onItemClick, the
 * ClickCallback handed to the ViewClickListener on the open source row, which opens the first
 * profile info entry.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ViewClickListener;
import app.equip.protocol.EquipInfo;
import variables.BR;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.VersionInfoActivity;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.AppInfoBean;

import java.util.List;

/**
 * VersionInfoActivityBindingImpl
 */
public class VersionInfoActivityBindingImpl extends VersionInfoActivityBinding2 implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 13);
        sViewsWithIds.put(R.id.app_version, 14);
        sViewsWithIds.put(R.id.top_line, 15);
        sViewsWithIds.put(R.id.view_list, 16);
        sViewsWithIds.put(R.id.service_hotline_layout, 17);
        sViewsWithIds.put(R.id.service_hotLine, 18);
        sViewsWithIds.put(R.id.hotLine_number, 19);
        sViewsWithIds.put(R.id.hotLine_number_line, 20);
        sViewsWithIds.put(R.id.open_source_title, 21);
        sViewsWithIds.put(R.id.update_layout_line, 22);
        sViewsWithIds.put(R.id.update_layout, 23);
        sViewsWithIds.put(R.id.copy_right_line, 24);
        sViewsWithIds.put(R.id.copyRight, 25);
        sViewsWithIds.put(R.id.version_filing_No, 26);
        sViewsWithIds.put(R.id.version_filing_arrow, 27);
        sViewsWithIds.put(R.id.version_filing_copyright, 28);
    }

    /**
     * Wraps this binding with callback id 1. It is attached to openSourceLayout only in a full
     * pass, not after a variable setter.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final View mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final View mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Bits: 0x1 appInfo, 0x2 extraInfo, 0x4 activity, 0x8 profileItem, 0x10 everything (set by
     * invalidateAll). The initial -1 is replaced with 0x10 in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * 创建实例
     *
     * @param component DataBindingComponent
     * @param root View
     */
    public VersionInfoActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 29 is one more than the highest slot, 28.
        this(component, root,
            ViewDataBinding.mapBindings(component, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * onItemClick
     *
     * @param position position
     * @param view view
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are copied to locals once, so the null checks and the call below use the
        // same values even if a setter runs in between.
        VersionInfoActivity versionInfoActivity = this.activity;
        ProfileItemBean profileItemBean = this.profileItem;
        if (versionInfoActivity != null && profileItemBean != null) {
            List<ProfileInfo> list = profileItemBean.getProfileInfos();
            // position and view are ignored. With three infos only index 0 is opened; a null or
            // empty list, or a null activity or item, does nothing.
            if (list != null && !list.isEmpty()) {
                versionInfoActivity.openProfileInfoWeb(list.get(0));
            }
        }
    }

    /**
     * setAppInfo
     *
     * @param appInfo appInfo
     */
    @Override
    public void setAppInfo(@Nullable AppInfoBean appInfo) {
        this.appInfo = appInfo;
        synchronized (this) {
            // Bit 0x1 makes the next pass refresh appIcon and appName.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told before the rebind is scheduled.
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    /**
     * executeBindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter arriving after this
            // point keeps its bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppInfoBean appInfo = this.appInfo;
        EquipInfo extraInfo = this.extraInfo;
        String resName = null;
        String name = null;
        // 0x11 matches a new appInfo (0x1) or invalidateAll (0x10). A null appInfo leaves resName
        // and name null, and these are still pushed to the views below.
        if (((dirtyFlags & 0x11L) != 0)) {
            if (appInfo != null) {
                resName = appInfo.getResName();
                name = appInfo.getName();
            }
        }
        String equipVersion = null;
        String esn = null;
        String softVersion = null;
        boolean equipVersionNull = false;
        boolean esnNull = false;
        boolean softVersionNull = false;
        int equipVersionNull1 = 0;
        int hotLineLine = 0;
        int copyLine = 0;
        // 0x12 matches a new extraInfo (0x2) or invalidateAll (0x10). A null extraInfo makes all
        // three values null, so every dependent view is hidden.
        if (((dirtyFlags & 0x12L) != 0)) {
            if (extraInfo != null) {
                equipVersion = extraInfo.getEquipType();
                esn = extraInfo.getEsn();
                softVersion = extraInfo.getSoftwareVersion();
            }
            equipVersionNull = equipVersion == null;
            esnNull = esn == null;
            softVersionNull = softVersion == null;

            if ((dirtyFlags & 0x12L) != 0) {
                if (equipVersionNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (esnNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (softVersionNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: equipment type null, ESN "A1" and software version "2.0" give GONE for
            // mboundView6 and mboundView8, and VISIBLE for serviceHotlineLine, mboundView9,
            // mboundView3 and mboundView5.
            equipVersionNull1 = equipVersionNull ? View.GONE : View.VISIBLE;
            hotLineLine = esnNull ? View.GONE : View.VISIBLE;
            copyLine = softVersionNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppBindingAdapter.bindSrcName(this.appIcon, resName);
            TextViewBindingAdapter.setText(this.appName, name);
        }
        // The ESN controls serviceHotlineLine, mboundView9 and updateTitle's text. The equipment
        // type controls mboundView6, mboundView8 and filingTitle. The software version controls
        // mboundView3, mboundView5 and filingText.
        if ((dirtyFlags & 0x12L) != 0) {
            this.serviceHotlineLine.setVisibility(hotLineLine);
            this.mboundView3.setVisibility(copyLine);
            this.mboundView5.setVisibility(copyLine);
            this.mboundView6.setVisibility(equipVersionNull1);
            this.mboundView8.setVisibility(equipVersionNull1);
            this.mboundView9.setVisibility(hotLineLine);
            TextViewBindingAdapter.setText(this.updateTitle, esn);
            TextViewBindingAdapter.setText(this.filingTitle, equipVersion);
            TextViewBindingAdapter.setText(this.filingText, softVersion);
        }
        // The listener never changes, so it is attached only when 0x10 is set, which happens
        // during a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.openSourceLayout.setOnClickListener(mCallback1);
        }
    }

    /**
     * setExtraInfo
     *
     * @param extraInfo extraInfo
     */
    @Override
    public void setExtraInfo(@Nullable EquipInfo extraInfo) {
        this.extraInfo = extraInfo;
        synchronized (this) {
            // Bit 0x2 refreshes the texts and visibilities that extraInfo drives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extraInfo);
        super.requestRebind();
    }

    /**
     * hasPendingBindings
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass runs.
            return mDirtyFlags != 0;
        }
    }

    /**
     * 使所有绑定失效
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone selects all three update blocks in
            // executeBindings, because both the 0x11 and 0x12 masks include it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * setProfileItem
     *
     * @param profileItem profileItem
     */
    @Override
    public void setProfileItem(@Nullable ProfileItemBean profileItem) {
        this.profileItem = profileItem;
        synchronized (this) {
            // Bit 0x8 selects no block in executeBindings. The new value matters only when
            // onItemClick reads it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.profileItem);
        super.requestRebind();
    }

    public VersionInfoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[25]
            , (View) bindings[24]
            , (View) bindings[11]
            , (TextView) bindings[19]
            , (View) bindings[20]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (View) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[23]
            , (View) bindings[22]
            , (ImageView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (RecyclerView) bindings[16]
        );
        // Clears the tags used to locate the views mapped from the layout's binding tags.
        // setRootTag below stores this binding on the root.
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.serviceHotlineLine.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.openSourceLayout.setTag(null);
        this.updateTitle.setTag(null);
        this.filingTitle.setTag(null);
        this.filingText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first full pass has a listener to attach to
        // openSourceLayout.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    /**
     * setVariable
     *
     * @param id id
     * @param variable variable
     * @return boolean
     */
    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        // Routes by BR id to the typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false without storing anything.
        if (BR.appInfo == id) {
            setAppInfo((AppInfoBean) variable);
        } else if (BR.extraInfo == id) {
            setExtraInfo((EquipInfo) variable);
        } else if (BR.activity == id) {
            setActivity((VersionInfoActivity) variable);
        } else if (BR.profileItem == id) {
            setProfileItem((ProfileItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * setActivity
     *
     * @param activity activity
     */
    @Override
    public void setActivity(@Nullable VersionInfoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4, like profileItem's bit, triggers no view update; the activity is read when
            // the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * onFieldChange
     *
     * @param localFieldId localFieldId
     * @param object object
     * @param fieldId fieldId
     * @return boolean
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so there is never a field change to handle.
        return false;
    }

}
