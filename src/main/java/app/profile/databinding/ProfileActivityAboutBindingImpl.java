/*
 * Concrete binding for the about page that copies a ProfileAboutInfo into four views: the logo
 * image, logo name, version and bottom text. setAboutInfo stores the object, sets bit 0 of
 * mDirtyFlags under the lock, notifies and requests a rebind; invalidateAll sets bit 1 instead.
 * executeBindings takes and clears the mask, reads the four getters when either bit is set, and
 * applies a fixed weight of 0.7 to the logo name only on a full rebind. The other mapped views are
 * held as references with nothing bound to them.
 */
package app.profile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import app.profile.BR;

import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileAboutInfo;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public class ProfileActivityAboutBindingImpl extends ProfileActivityAboutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 16 are found by id; slots 0 to 4 are the root and the four bound views, which
        // the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clGroupBg, 5);
        sViewsWithIds.put(R.id.aboutFunLayout, 6);
        sViewsWithIds.put(R.id.cardFirst, 7);
        sViewsWithIds.put(R.id.subFunction, 8);
        sViewsWithIds.put(R.id.cardSecond, 9);
        sViewsWithIds.put(R.id.funSecond, 10);
        sViewsWithIds.put(R.id.cardThird, 11);
        sViewsWithIds.put(R.id.funThird, 12);
        sViewsWithIds.put(R.id.aboutBottomLayout, 13);
        sViewsWithIds.put(R.id.tv_open_source, 14);
        sViewsWithIds.put(R.id.tv_clauses, 15);
        sViewsWithIds.put(R.id.tv_cas_number, 16);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    // Bit 0: aboutInfo, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ProfileActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, covering indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ProfileActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 feed logoIcon, logoName, version and bottomText; each cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (LinearLayout) bindings[6], (CardView) bindings[7], (CardView) bindings[9], (CardView) bindings[11], (ConstraintLayout) bindings[5], (FragmentContainerView) bindings[10], (FragmentContainerView) bindings[12], (ImageView) bindings[1], (FragmentContainerView) bindings[8], (TextView) bindings[4], (AppCompatTextView) bindings[16], (HwTextView) bindings[15], (TextView) bindings[2], (HwTextView) bindings[14], (TextView) bindings[3]);
        // Binding tags on the bound views and the root are cleared once their references are held.
        this.logoIcon.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomText.setTag(null);
        this.logoName.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass fills the views and applies the weight.
        invalidateAll();
    }

    @Override
    public void setAboutInfo(@Nullable ProfileAboutInfo AboutInfo) {
        this.mAboutInfo = AboutInfo;
        synchronized (this) {
            // Bit 0 alone makes the next pass read the four getters again, but it does not repeat
            // the weight call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aboutInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.aboutInfo is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.aboutInfo == variableId) {
            setAboutInfo((ProfileAboutInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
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
            // The mask is assigned, not ORed; bit 1 is in every mask executeBindings tests, so any
            // earlier bits are covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear together under the lock, so a setter called during this pass leaves its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aboutInfoVersionRes = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxAboutInfoLogoIconImg = null;
        String aboutInfoLogoNameRes = null;
        ProfileAboutInfo aboutInfo = mAboutInfo;
        String aboutInfoBottomTextRes = null;

        // 0x3 means a new aboutInfo or a full rebind. A null aboutInfo leaves all four values
        // null, which clears the image and the three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (aboutInfo != null) {
                // read aboutInfo.versionRes
                aboutInfoVersionRes = aboutInfo.getVersionRes();
                // read aboutInfo.logoIconImg
                androidxDatabindingViewDataBindingSafeUnboxAboutInfoLogoIconImg = aboutInfo.getLogoIconImg();
                // read aboutInfo.logoNameRes
                aboutInfoLogoNameRes = aboutInfo.getLogoNameRes();
                // read aboutInfo.bottomTextRes
                aboutInfoBottomTextRes = aboutInfo.getBottomTextRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applies all four values together, under the same 0x3 condition that guarded reading
            // them.
            ImageViewBindingAdapter.setImageDrawable(this.logoIcon, androidxDatabindingViewDataBindingSafeUnboxAboutInfoLogoIconImg);
            TextViewBindingAdapter.setText(this.bottomText, aboutInfoBottomTextRes);
            TextViewBindingAdapter.setText(this.logoName, aboutInfoLogoNameRes);
            TextViewBindingAdapter.setText(this.version, aboutInfoVersionRes);
        }
        // Example: after setAboutInfo the mask is 0x1, and 0x1 & 0x2 is 0, so bindCustomWeight
        // runs only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            AppBindingAdapter.bindCustomWeight(this.logoName, 0.7f);
        }
    }
}
