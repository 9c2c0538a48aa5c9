/*
 * Binds one open-site type card: an OpenSiteTypeInfo supplies the name and description text, and a
 * click on the card calls back into an OpenSiteHomeActivity with that type. The setters record bit
 * 0x1 for the activity and 0x2 for the type, and invalidateAll uses 0x4; each is followed by a
 * rebind request. executeBindings rewrites both texts for 0x2 or 0x4, but sets the click listener
 * only for 0x4. That works because the listener reads both fields at click time rather than at
 * bind time.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;
import app.configuration.callback.ClickBinder;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.OpenSiteHomeActivity;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;

public class OpenSiteItemBinding extends ItemOpenSiteBinding implements ClickBinder.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier and the button come from ids. Slots 0 to 2, the CardView root, tvName
        // and descriptionText, are found by binding tags.
        sViewsWithIds.put(R.id.item_open_site_barrier, 4);
        sViewsWithIds.put(R.id.item_open_site_btn, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView descriptionText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public OpenSiteItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OpenSiteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.tvName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false, and null values are stored as given.
        if (BR.homeActivity == variableId) {
            setHomeActivity((OpenSiteHomeActivity) variable);
        }
        else if (BR.typeInfo == variableId) {
            setTypeInfo((OpenSiteTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeActivity(@Nullable OpenSiteHomeActivity HomeActivity) {
        this.homeActivity = HomeActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeActivity);
        // A rebind is requested even though bit 0x1 alone changes nothing that executeBindings
        // writes.
        super.requestRebind();
    }
    @Override
    public void setTypeInfo(@Nullable OpenSiteTypeInfo TypeInfo) {
        this.typeInfo = TypeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.typeInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeActivity
        com.velrotia.app.configuration.ui.OpenSiteHomeActivity homeActivity = this.homeActivity;
        // typeInfo
        com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo typeInfo = this.typeInfo;
        // homeActivity != null
        boolean homeActivityJavaLangObjectNull = false;



        // With no activity set, a click does nothing; typeInfo is passed on even when it is null.
        homeActivityJavaLangObjectNull = (homeActivity) != (null);
        if (homeActivityJavaLangObjectNull) {


            homeActivity.onOpenSiteTypeClicked(typeInfo);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeInfoGetDescription = null;
        java.lang.String typeInfoGetName = null;
        com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo typeInfo = this.typeInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            if (typeInfo != null) {
                // read typeInfo.getDescription()
                typeInfoGetDescription = typeInfo.getDescription();
                // read typeInfo.getName()
                typeInfoGetName = typeInfo.getName();
            }
        }
        // Runs for bit 0x2 or 0x4. For example, setHomeActivity alone leaves flags at 0x1, and 0x1
        // & 0x6 is 0, so both texts stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, typeInfoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, typeInfoGetDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached on the constructor's invalidateAll pass. Later setter calls
            // do not attach it again, since the callback picks up the current fields when clicked.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
