/*
 * Shows one key/value pair from a FlowViewBean in two text views, switching between two visual
 * styles by the bean's legacy flag. setFlowViewBean stores the bean and sets bit 1, and
 * invalidateAll sets bit 2. On either bit, executeBindings reads the key, value and style from the
 * bean. It resolves colors, top padding and text stroke width, then applies them together.
 * setVariable feeds the same setter for the BR.flowItem id.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.FlowViewBean;

public class FlowItemBinding2 extends FlowViewItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public FlowItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public FlowItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the label text and slot 2 the value text; slot 0, the root layout, is kept in
        // this class.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setFlowViewBean(@Nullable FlowViewBean flowViewBean) {
        this.mFlowViewBean = flowViewBean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.flowViewBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FlowViewBean flowViewBean = this.mFlowViewBean;
        // These defaults are never applied when bits 1 and 2 are both clear, because the write
        // block uses the same mask.
        String key = null;
        String value = null;
        float strokeWidth = 0.0F;
        float padding = 0.0F;
        int labelColor = 0;
        int valueColor = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // A null bean leaves this false, so the non-legacy resources are used and both texts
            // are set to null.
            boolean legacyStyle = false;
            if (flowViewBean != null) {
                key = flowViewBean.getKey();
                legacyStyle = flowViewBean.isLegacyStyle();
                value = flowViewBean.getValue();
            }

            if (legacyStyle) {
                dirtyFlags |= 680L;
            } else {
                dirtyFlags |= 340L;
            }

            // Legacy style uses a color_666 label, a color_000 value, 2dp top padding and no
            // stroke; otherwise it uses tertiary and primary colors, 4dp padding and stroke width
            // 0.7.
            labelColor = ViewDataBinding.getColorFromResource(this.labelText, legacyStyle ? R.color.color_666 : R.color.dp_color_tertiary);
            padding = this.rootLayout.getResources().getDimension(legacyStyle ? R.dimen.common_size_2dp : R.dimen.common_size_4dp);
            strokeWidth = legacyStyle ? 0.0F : 0.7F;
            valueColor = ViewDataBinding.getColorFromResource(this.valueText, legacyStyle ? R.color.color_000 : R.color.dp_color_primary);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Padding goes on the root layout, so the whole row shifts, while stroke width and
            // color are set per text view.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, padding);
            AppBindingAdapter.bindTextStrokeWidth(this.labelText, strokeWidth);
            TextViewBindingAdapter.setText(this.labelText, key);
            this.labelText.setTextColor(labelColor);
            AppBindingAdapter.bindTextStrokeWidth(this.valueText, strokeWidth);
            TextViewBindingAdapter.setText(this.valueText, value);
            this.valueText.setTextColor(valueColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit; bit 1 is left to setFlowViewBean.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.flowItem is accepted; any other id returns false.
        if (BR.flowItem == variableId) {
            this.setFlowViewBean((FlowViewBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }
}
