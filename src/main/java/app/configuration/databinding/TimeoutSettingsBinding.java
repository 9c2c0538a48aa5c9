/*
 * Binds a settings screen with four timeout fields inside a scroll view. The layout declares no
 * variables, so the binding only applies fixed styling. The constructor collects seventeen views
 * and passes them to the base class: slot 0 is the root, slots 1 to 8 are the tagged edit fields
 * and their container layouts, and slots 9 to 16 are the id-mapped content layouts and text
 * labels. invalidateAll sets the only dirty bit, 0x1. executeBindings then marks each edit field
 * with bindNoCopy(true) and gives each container a rounded background using the shared container
 * color and the default large radius.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * 数据绑定类
 *
 */
public class TimeoutSettingsBinding extends TimeoutSettingsBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Content layouts take the odd slots 9 to 15, and their text labels take the even slots 10
        // to 16 that follow them.
        viewIdMap.put(R.id.content_conn_timeout, 9);
        viewIdMap.put(R.id.conn_timeout_Txt, 10);
        viewIdMap.put(R.id.content_apdu_timeout, 11);
        viewIdMap.put(R.id.apdu_timeout_Txt, 12);
        viewIdMap.put(R.id.content_no_data_timeout, 13);
        viewIdMap.put(R.id.no_data_timeout_Txt, 14);
        viewIdMap.put(R.id.content_free_timeout, 15);
        viewIdMap.put(R.id.free_timeout_Txt, 16);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public long dirtyFlags = -1;
    public TimeoutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }
    public TimeoutSettingsBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments follow the base class's order, not slot order; for example slot 4 goes first
        // and slot 2 third, so a changed layout must keep each cast paired with its slot.
        super(bindingComponent, root, 0, (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[4], (android.widget.TextView) bindings[12], (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[2], (android.widget.TextView) bindings[10], (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[11], (android.widget.LinearLayout) bindings[3], (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[9], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[7], (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[15], (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[13], (android.widget.LinearLayout) bindings[5], (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[8], (android.widget.TextView) bindings[16], (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[6], (android.widget.TextView) bindings[14]);
        this.apduTimeoutEdit.setTag(null);
        this.connTimeoutEdit.setTag(null);
        this.apduTimeoutLayout.setTag(null);
        this.connTimeoutLayout.setTag(null);
        this.freeTimeoutLayout.setTag(null);
        this.noDataTimeoutLayout.setTag(null);
        this.freeTimeoutEdit.setTag(null);
        // The root ScrollView is kept in this class rather than in the base class, and its tag is
        // cleared like the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataTimeoutEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is no other bit; 0x1 means the fixed styling has not yet
                // been applied.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs once after each invalidateAll; nothing else sets 0x1, so later executions with the
        // flags at 0 leave the views alone.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.apduTimeoutEdit, true);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.connTimeoutEdit, true);
                    // The color comes from the view's own resources through getColorFromResource
                    // and the radius from the dp_radius_default_l dimension; the remaining numeric
                    // arguments are zero and the object arguments null.
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.apduTimeoutLayout, getColorFromResource(this.apduTimeoutLayout, R.color.dp_color_container_background), null, this.apduTimeoutLayout.getResources().getDimension(R.dimen.dp_radius_default_l), (float) 0, (float) 0, (float) 0, (float) 0, 0, null, 0);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.connTimeoutLayout, getColorFromResource(this.connTimeoutLayout, R.color.dp_color_container_background), null, this.connTimeoutLayout.getResources().getDimension(R.dimen.dp_radius_default_l), (float) 0, (float) 0, (float) 0, (float) 0, 0, null, 0);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.freeTimeoutLayout, getColorFromResource(this.freeTimeoutLayout, R.color.dp_color_container_background), null, this.freeTimeoutLayout.getResources().getDimension(R.dimen.dp_radius_default_l), (float) 0, (float) 0, (float) 0, (float) 0, 0, null, 0);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.noDataTimeoutLayout, getColorFromResource(this.noDataTimeoutLayout, R.color.dp_color_container_background), null, this.noDataTimeoutLayout.getResources().getDimension(R.dimen.dp_radius_default_l), (float) 0, (float) 0, (float) 0, (float) 0, 0, null, 0);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.freeTimeoutEdit, true);
                    com.velrotia.app.uikit.adapter.AppBindingAdapter.bindNoCopy(this.noDataTimeoutEdit, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since there is no variable to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no binding variables.
        return true;
    }
}
