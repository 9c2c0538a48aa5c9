/*
 * Binds a dialog layout made of a reason input field, a subtitle, a guideline and two text buttons
 * to two String variables, reason and hint. Each setter stores its value, sets its own dirty bit
 * (reason 0x1, hint 0x2), notifies observers and requests a rebind, while invalidateAll sets 0x4
 * to force a refresh of every view. executeBindings copies and clears the bits under the lock,
 * then updates only the views whose inputs changed.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 *  databinding类
 */
public class ConfirmTextBinding extends DialogAcceptanceReasonInputBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Only the guideline and the two buttons are found by id, in slots 3–5. The input field
        // and subtitle in slots 2 and 1 are found through their binding tags, which is why only
        // those two have their tags cleared below.
        viewsWithIds.put(R.id.guide_line, 3);
        viewsWithIds.put(R.id.negative_tv, 4);
        viewsWithIds.put(R.id.positive_tv, 5);
    }

    public ConfirmTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts /* includes */,
                viewsWithIds));
    }

    public ConfirmTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order, so each index must match
        // both the slot and the cast type.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (MarqueeText) bindings[1]);
        this.reasonInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // For any id other than reason or hint, the method returns false to report that this
        // layout does not use the variable.
        if (app.configuration.databinding.BindingVariableIds.reason == variableId) {
            setReason((String) value);
        } else if (app.configuration.databinding.BindingVariableIds.hint == variableId) {
            setHint((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReason(@Nullable String Reason) {
        this.mReason = Reason;
        synchronized (this) {
            // OR-ing keeps the other pending bits. If both setters run before the next pass, that
            // pass sees 0x3 and handles both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.reason);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.hint);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void executeBindings() {
        // Copying and zeroing inside the lock means a setter that runs during the pass marks a new
        // rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dialogAcceptanceReasonInputSubtitleAndroidStringCfgFormatTitleTheReasonOfFailedReason = null;
        java.lang.String reason = this.mReason;
        java.lang.String hint = this.mHint;

        // Mask 0x6 matches a hint change or a full refresh. For example, after only setHint the
        // copy is 0x2, so the subtitle is reformatted while the reason text (mask 0x5) is left
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // The hint is passed to getString as the format argument as it is, including when it
            // is null.
            dialogAcceptanceReasonInputSubtitleAndroidStringCfgFormatTitleTheReasonOfFailedReason = this.subtitle.getResources().getString(R.string.cfg_format_title_the_reason_of_failed, hint);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.reasonInput, reason);
        }
        // The input's background style does not depend on any variable, so it is applied only on a
        // full refresh (bit 0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            // background color ARGB 0x0C333333
            AppBindingAdapter.bindDrawableStyle(this.reasonInput, 204682035, null, this.reasonInput.getResources().getDimension(R.dimen.common_size_2dp), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, dialogAcceptanceReasonInputSubtitleAndroidStringCfgFormatTitleTheReasonOfFailedReason);
        }
    }
}
