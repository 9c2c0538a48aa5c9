/*
 * Binds one key/value row of a flow view, with the key in titleText and the value in valueText
 * inside a LinearLayout. setFlowView stores the bean, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings reads the bean and restyles both
 * texts and the row. The bean's legacy-style flag switches text size, text color, stroke width and
 * top padding between two sets of resources. Nothing is observed, so a change inside the bean
 * needs another setFlowView call.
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

public class FlowItemBinding extends FlowViewTextBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = null;

    public FlowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots filled from tags: 0 row, 1 key text, 2 value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    public FlowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.flowItem is accepted; other ids return false.
        if (BR.flowItem == variableId) {
            setFlowView((com.velrotia.app.uikit.bean.FlowViewBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlowView(@Nullable com.velrotia.app.uikit.bean.FlowViewBean FlowView) {
        this.mFlowView = FlowView;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flowView);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.uikit.bean.FlowViewBean flowView = this.mFlowView;
        // 0x3 covers both setFlowView and invalidateAll, so either one restyles the whole row.
        long flowViewDirty = dirtyFlags & 0x3L;
        java.lang.String flowViewGetKey = null;
        java.lang.String flowViewGetValue = null;
        boolean legacyStyle = false;
        float strokeWidth = 0.0F;
        float paddingTop = 0.0F;
        float titleTextSize = 0.0F;
        float valueTextSize = 0.0F;
        int titleTextColor = 0;
        int valueTextColor = 0;

        // With a null bean, key and value stay null and legacyStyle is false, so the non-legacy
        // styling applies.
        if (flowViewDirty != 0) {
            if (flowView != null) {
                flowViewGetKey = flowView.getKey();
                legacyStyle = flowView.isLegacyStyle();
                flowViewGetValue = flowView.getValue();
            }
            if (flowViewDirty != 0) {
                dirtyFlags |= legacyStyle ? 10920L : 5460L;
            }
            // Non-legacy rows get a stroke width of 0.7; legacy rows keep 0.
            if (!legacyStyle) {
                strokeWidth = 0.7F;
            }
            // getDimension returns the size in pixels for the current display. Example: legacy
            // rows use 12sp text, color_gray_key and color_000, and 2dp top padding; other rows
            // use 10dp text, the tertiary and primary colors, and 4dp padding.
            titleTextSize = this.titleText.getResources()
                    .getDimension(legacyStyle ? R.dimen.common_text_size_12sp : R.dimen.common_size_10dp);
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleText,
                    legacyStyle ? R.color.color_gray_key : R.color.dp_color_tertiary);
            paddingTop = this.rootLayout.getResources()
                    .getDimension(legacyStyle ? R.dimen.common_size_2dp : R.dimen.common_size_4dp);
            valueTextSize = this.valueText.getResources()
                    .getDimension(legacyStyle ? R.dimen.common_text_size_12sp : R.dimen.common_size_10dp);
            valueTextColor = ViewDataBinding.getColorFromResource(this.valueText,
                    legacyStyle ? R.color.color_000 : R.color.dp_color_primary);
        }
        // Every view is written in one pass because all values come from the same bean.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, flowViewGetKey);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.titleText, strokeWidth);
            this.titleText.setTextColor(titleTextColor);
            // The size is the pixel value from getDimension, applied as pixels by the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.valueText, strokeWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, flowViewGetValue);
            this.valueText.setTextColor(valueTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.valueText, valueTextSize);
        }
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}
