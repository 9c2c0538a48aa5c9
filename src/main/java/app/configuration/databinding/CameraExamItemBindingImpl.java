/*
 * Binds the camera exam item layout by mapping nine views from the inflated tree and, on each
 * pass, passing titleText and the checked value to bindVisibleOrInvisible. setChecked and
 * invalidateAll set bits in dirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears the whole mask under the same lock, and it binds only if
 * either bit was set. hasPendingBindings reads that mask, so it stays true from any set until the
 * next executeBindings.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class CameraExamItemBindingImpl extends CfgActivityAcceptanceCameraExamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.cam_pic_iv, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.pass_rb, 5);
        sViewsWithIds.put(R.id.fail_rb, 6);
        sViewsWithIds.put(R.id.bottom_left_tv, 7);
        sViewsWithIds.put(R.id.bottom_right_tv, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    // Bit 0x1: the checked variable changed; bit 0x2: the whole binding was invalidated.
    public long dirtyFlags = -1;

    public CameraExamItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, titleText at 1, and the seven ids of sViewsWithIds at slots 2
        // to 8.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CameraExamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (RadioButton) bindings[6]
                , (LinearLayout) bindings[2]
                , (RadioButton) bindings[5]
                , (RadioGroup) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings binds titleText even if
        // setChecked is never called.
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        // This lock pairs with the read-and-clear in executeBindings. A bit set here is either
        // seen by the pending pass or left set for the next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.checked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.mChecked;
        // Mask 0x3 covers both bits. After construction the mask is 0x2; setChecked(true) makes it
        // 0x3, and one pass binds titleText with checked true. A mask of 0 binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.titleText, checked);
        }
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable must be a non-null Boolean, since it is cast and unboxed for setChecked. Any
        // other id returns false and changes nothing.
        if (com.velrotia.app.configuration.BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is tracked and every
        // change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
