/*
 * Tracks five dirty bits: setAppInfo sets 0x1, setViewModel sets 0x2, setActivity sets 0x4,
 * setProfileItem sets 0x8, and invalidateAll sets 0x10 for a full rebind. executeBindings takes
 * the mask under the lock and reads each variable only when its bit or the full bit is set. It
 * then updates views in groups: 0x11 covers the logo and name, 0x12 covers the equipment rows and
 * texts, and 0x10 alone attaches the click listener. The activity and profile item bits only
 * schedule a rebind, because onItemClick reads those two values at click time.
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

import bindingids.BR;
import app.ui.click.ViewClickListener;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.VersionInfoActivity;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.AppInfoBean;
import app.equip.protocol.EquipInfo;

import java.util.List;

/**
 * Binds the version-info screen. The app name and logo come from appInfo, and the equipment type,
 * ESN and software version come from viewModel. A click on secondRow opens the first profile info
 * entry. It implements ClickCallback so that ViewClickListener routes that click back to
 * onItemClick.
 */
public class VersionInfoActivityBinding extends ProfileActivityVersionInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    /**
     * The mboundView fields hold bound views that the base class has no field for. The number in
     * each name is the view's slot in the mapBindings array.
     */
    @NonNull
    public final ScrollView mboundView0;

    /**
     * Shown only when the software version is non-null.
     */
    @NonNull
    public final LinearLayout mboundView3;

    /**
     * mboundView5, mboundView6 and mboundView8 all follow the ESN and are hidden when it is null.
     */
    @NonNull
    public final ImageView mboundView5;

    @NonNull
    public final LinearLayout mboundView6;

    @NonNull
    public final ImageView mboundView8;

    /**
     * Shown only when the equipment type is non-null.
     */
    @NonNull
    public final LinearLayout mboundView9;

    /**
     * Built once in the constructor with source id 1, and attached to secondRow on every full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback25;

    static {
        sIncludes = null;
        // Slots 12 to 20 are views with ids but no expressions; they reach the base class as plain
        // references. Lower slots are views carrying bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_version, 12);
        sViewsWithIds.put(R.id.view_list, 13);
        sViewsWithIds.put(R.id.service_hotline_layout, 14);
        sViewsWithIds.put(R.id.service_hotLine, 15);
        sViewsWithIds.put(R.id.hotLine_number, 16);
        sViewsWithIds.put(R.id.hotLine_number_line, 17);
        sViewsWithIds.put(R.id.open_source_title, 18);
        sViewsWithIds.put(R.id.copyRight, 19);
        sViewsWithIds.put(R.id.tv_Copy_Right_Description, 20);
    }

    public VersionInfoActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public VersionInfoActivityBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each cast must match the view type at that slot of the layout; a mismatch fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[13]
        );
        this.logoView.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.secondRow.setTag(null);
        this.extraTwoView.setTag(null);
        this.extraThreeView.setTag(null);
        // Unlike the other bound views, extraFourView is given a fixed string tag rather than
        // null, so getTag on it returns that string after setup.
        this.extraFourView.setTag("tv_monitor_version_text1");
        setRootTag(root);
        // listeners
        this.mCallback25 = new ViewClickListener(this, 1);
        // Replaces the -1 start value with the full-rebind bit 0x10, so the first pass sets every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // matching cast.
        boolean variableSet = true;
        if (BR.appInfo == variableId) {
            setAppInfo((AppInfoBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EquipInfo) variable);
        } else if (BR.activity == variableId) {
            setActivity((VersionInfoActivity) variable);
        } else if (BR.profileItem == variableId) {
            setProfileItem((ProfileItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable AppInfoBean appInfo) {
        // The field is stored before its bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.appInfo = appInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EquipInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable VersionInfoActivity activity) {
        // Bit 0x4 is tested by no update in executeBindings. It only schedules a rebind, and
        // onItemClick reads this field when secondRow is clicked.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setProfileItem(@Nullable ProfileItemBean profileItem) {
        // Bit 0x8 likewise drives no view. The stored item is read by onItemClick.
        this.profileItem = profileItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.profileItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step means a setter called during the
            // update marks a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        AppInfoBean appInfo = this.appInfo;
        String appInfoResName = null;
        String appInfoName = null;
        // 0x11 matches an appInfo change or a full rebind. A null appInfo leaves the name and
        // resource name null, and both are still passed to the logo and name views.
        if ((dirtyFlags & 0x11L) != 0) {
            if (appInfo != null) {
                // read appInfo.resName
                appInfoResName = appInfo.getResName();
                // read appInfo.name
                appInfoName = appInfo.getName();
            }
        }

        EquipInfo viewModel = this.viewModel;
        String viewModelEsn = null;
        String viewModelEquipType = null;
        String viewModelSoftwareVersion = null;
        int viewModelEsnJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelEquipTypeJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelSoftwareVersionJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // 0x12 matches a viewModel change or a full rebind. With a null viewModel all three
        // strings stay null, so every equipment row is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                // read viewModel.esn
                viewModelEsn = viewModel.getEsn();
                // read viewModel.equipType
                viewModelEquipType = viewModel.getEquipType();
                // read viewModel.softwareVersion
                viewModelSoftwareVersion = viewModel.getSoftwareVersion();
            }


            // read viewModel.esn == null
            boolean viewModelEsnJavaLangObjectNull = viewModelEsn == null;
            // read viewModel.equipType == null
            boolean viewModelEquipTypeJavaLangObjectNull = viewModelEquipType == null;
            // read viewModel.softwareVersion == null
            boolean viewModelSoftwareVersionJavaLangObjectNull = viewModelSoftwareVersion == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModelEsnJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModelEquipTypeJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModelSoftwareVersionJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.esn == null ? View.GONE : View.VISIBLE
            viewModelEsnJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelEsnJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.equipType == null ? View.GONE : View.VISIBLE
            viewModelEquipTypeJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelEquipTypeJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.softwareVersion == null ? View.GONE : View.VISIBLE
            viewModelSoftwareVersionJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelSoftwareVersionJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppBindingAdapter.bindSrcName(this.logoView, appInfoResName);
            TextViewBindingAdapter.setText(this.nameText, appInfoName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: a null esn with non-null equipType and softwareVersion gives GONE for
            // mboundView5, mboundView6 and mboundView8. It gives VISIBLE for mboundView3 and
            // mboundView9, and extraThreeView is set with a null text.
            this.mboundView3.setVisibility(viewModelSoftwareVersionJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelEsnJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelEsnJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelEsnJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelEquipTypeJavaLangObjectNullViewGONEViewVISIBLE);
            // Texts are written even when null, so a row being hidden still has its previous
            // string replaced.
            TextViewBindingAdapter.setText(this.extraTwoView, viewModelEquipType);
            TextViewBindingAdapter.setText(this.extraThreeView, viewModelEsn);
            TextViewBindingAdapter.setText(this.extraFourView, viewModelSoftwareVersion);
        }
        // Only the full bit matches, so the listener is attached by the constructor's
        // invalidateAll and by later ones, not by variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.secondRow.setOnClickListener(this.mCallback25);
        }
    }

    /**
     * sourceId is not checked because mCallback25 is the only listener routed here. The click does
     * nothing unless activity is set and profileItem has a non-empty profileInfos list. Even then,
     * only the first entry is opened.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // profileItem
        ProfileItemBean profileItem = this.profileItem;
        // activity
        VersionInfoActivity activity = this.activity;


        // Both values are read at click time, so an activity or item set after the listener was
        // attached is still used.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            if (profileItem != null) {
                // read profileItem.profileInfos
                List<ProfileInfo> profileItemProfileInfos = profileItem.getProfileInfos();

                // Example: a null or empty list does nothing, and a list of three entries opens
                // only the entry at index 0.
                if (profileItemProfileInfos != null && !profileItemProfileInfos.isEmpty()) {
                    // read profileItem.profileInfos.get(0)
                    ProfileInfo profileItemProfileInfosGet0 = profileItemProfileInfos.get(0);

                    activity.openProfileInfoWeb(profileItemProfileInfosGet0);
                }
            }
        }
    }
}
