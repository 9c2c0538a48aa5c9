/*
 * Binds a ScanBean and a flash flag to the scan screen's views. Each setter stores its value, sets
 * a dirty bit (0x1 for the bean, 0x2 for flash), notifies observers and requests a rebind.
 * executeBindings later copies and clears the bits under the lock, works out display values, and
 * writes only the views whose group is dirty. Bit 0x4 stands for everything; invalidateAll sets it
 * at construction, so the first pass fills every bound view. setVariable lets generic callers
 * reach the same setters by BR id.
 */
package app.scan.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.scan.BR;

import com.velrotia.app.scan.R;
import com.velrotia.app.uikit.bean.ScanBean;

/**
 * Implementation of {@link ActivityScanV2Binding}.
 */
public class ActivityScanV2BindingImpl extends ActivityScanV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 come from view ids. Slots 0 to 4 are left for the root and for views the
     * library maps by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.textBack, 6);
        sViewsWithIds.put(R.id.ibTip, 7);
        sViewsWithIds.put(R.id.ivFrame, 8);
    }

    /**
     * invalidateAll in the constructor overwrites this with 0x4 before the first pass.
     */
    public long mDirtyFlags = -1;

    /**
     * ActivityScanV2BindingImpl
     *
     * @param bindingComponent bindingComponent
     * @param view             view
     */
    public ActivityScanV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size of 9 covers slots 0 to 8 used by the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * ActivityScanV2BindingImpl
     *
     * @param bindingComponent bindingComponent
     * @param view             view
     * @param bindings         Object[]
     */
    public ActivityScanV2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[5], (AppCompatImageButton) bindings[7], (ImageView) bindings[2], (ImageView) bindings[8], (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[6], (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[1]);
        // Clears the binding tags on the bound views after mapping.
        this.ivFlash.setTag(null);
        this.rootLayout.setTag(null);
        this.tvFlashLabel.setTag(null);
        this.btnManual.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * setFlashOn
     *
     * @param value flash state
     */
    @Override
    public void setFlashOn(boolean value) {
        this.flashOn = value;
        synchronized (this) {
            // OR keeps any bean bit that is already pending, so both changes are applied in the
            // same pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flashOn);
        super.requestRebind();
    }

    /**
     * setScanBean
     *
     * @param value ScanBean
     */
    @Override
    public void setScanBean(@Nullable ScanBean value) {
        this.scanBean = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scanBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock lets a setter called during the pass set a
            // fresh bit, so that change gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanBean scanModel = scanBean;
        boolean isFlashOn = flashOn;
        String scanModelManualText;
        String scanModelTipText;
        boolean manualOn;
        boolean manualTextEmpty;
        boolean tipEmpty;
        // Mask 0x5 is true when the bean changed (0x1) or everything is dirty (0x4). A null bean
        // gives null texts and manual input off, so the defaults below apply.
        if ((dirtyFlags & 0x5L) != 0) {
            if (scanModel != null) {
                scanModelManualText = scanModel.getManualText();
                scanModelTipText = scanModel.getTip();
                manualOn = scanModel.isManualOn();
            } else {
                scanModelManualText = null;
                scanModelTipText = null;
                manualOn = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x10 records that manual input is on. The route URL below is read only when
                // it is set.
                if (manualOn) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            manualTextEmpty = TextUtils.isEmpty(scanModelManualText);
            tipEmpty = TextUtils.isEmpty(scanModelTipText);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= manualTextEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tipEmpty ? 0x400L : 0x200L;
            }
        } else {
            manualTextEmpty = false;
            scanModelManualText = null;
            scanModelTipText = null;
            manualOn = false;
            tipEmpty = false;
        }
        Drawable imageViewIvFlashAndroidDrawableIvFlashIsFlashOnR;
        String textImageFlashLabel;
        // Mask 0x6 is true when the flash flag changed or everything is dirty. With flash on, the
        // icon shows the on drawable and the label reads R.string.uikit_light_off. With flash off,
        // the icon shows the off drawable and the label reads R.string.uikit_light_up.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isFlashOn ? 0x4040L : 0x2020L;
            }
            imageViewIvFlashAndroidDrawableIvFlashIsFlashOnR = AppCompatResources.getDrawable(ivFlash.getContext(), isFlashOn ?
                    R.drawable.uikit_ic_flashlight_on : R.drawable.uikit_ic_flashlight_off);
            textImageFlashLabel = isFlashOn ? tvFlashLabel.getResources().getString(R.string.uikit_light_off)
                    : tvFlashLabel.getResources().getString(R.string.uikit_light_up);
        } else {
            textImageFlashLabel = null;
            imageViewIvFlashAndroidDrawableIvFlashIsFlashOnR = null;
        }
        // the route url is only read when manual input is on
        boolean hasManualRoute;
        if ((dirtyFlags & 0x10L) != 0) {
            // With a null bean the URL counts as empty, so hasManualRoute becomes false.
            hasManualRoute = !TextUtils.isEmpty(scanModel != null ? scanModel.getManualRouteUrl() : null);
        } else {
            hasManualRoute = false;
        }
        String manualButtonText;
        if ((dirtyFlags & 0x5L) != 0) {
            // An empty or null manual text falls back to R.string.scan_manually_input. An empty
            // tip falls back to R.string.scan_tip. For example, a bean with tip "" shows the
            // string resource instead.
            manualButtonText = manualTextEmpty ? btnManual.getResources().getString(R.string.scan_manually_input) : scanModelManualText;
            if (tipEmpty) {
                scanModelTipText = tvTip.getResources().getString(R.string.scan_tip);
            }
        } else {
            manualButtonText = null;
            scanModelTipText = null;
        }
        int scanModelIsManualOnViewGONVIS;
        if ((dirtyFlags & 0x5L) != 0) {
            // The button is VISIBLE only when manual input is on and the route URL is not empty.
            // For example, manualOn true with an empty URL gives GONE.
            if (!manualOn) {
                hasManualRoute = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasManualRoute ? 0x1000L : 0x800L;
            }
            scanModelIsManualOnViewGONVIS = hasManualRoute ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the visibility write below is under the same
            // 0x5 mask.
            scanModelIsManualOnViewGONVIS = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivFlash, imageViewIvFlashAndroidDrawableIvFlashIsFlashOnR);
            TextViewBindingAdapter.setText(tvFlashLabel, textImageFlashLabel);
        }
        // When only the flash flag changed, the null texts worked out above are skipped here, so
        // the button and tip keep what they show.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(btnManual, manualButtonText);
            btnManual.setVisibility(scanModelIsManualOnViewGONVIS);
            TextViewBindingAdapter.setText(tvTip, scanModelTipText);
        }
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
            // 0x4 passes both the 0x5 and 0x6 masks, so a single bit makes every view group
            // rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableData) {
        boolean variableSet = true;
        // Returns false for ids other than these two, so the caller can tell the variable is not
        // part of this layout.
        if (BR.scanBean == variableId) {
            setScanBean((ScanBean) variableData);
        } else if (BR.flashOn == variableId) {
            // Unboxing makes a null value throw NullPointerException, and any non-Boolean value
            // throws ClassCastException.
            setFlashOn((Boolean) variableData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
