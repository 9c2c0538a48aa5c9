/*
 * Binds the security settings screen, whose layout holds the connect switch, the IP and port
 * fields, the network mode row, and the certificate upload and revoke rows, all inside a refresh
 * view. The constructor maps the inflated tree into 29 slots and passes them in one fixed order to
 * SecurityConfigBindingBase. Slots 14 to 28 come from the ids in sViewsWithIds, and slots 0 to 13
 * are the layout's other bound views. No variable or observed field exists, so the only binding
 * work is a styling pass in executeBindings. That pass runs whenever bit 0x1 is set, which is on
 * the first pass and after each invalidateAll.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.switchwidget.DPSwitch;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public class SecurityConfigBinding2 extends SecurityConfigBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connect_enable_btn, 14);
        sViewsWithIds.put(R.id.main_content, 15);
        sViewsWithIds.put(R.id.ip_content_layout, 16);
        sViewsWithIds.put(R.id.ip_port_layout_divider, 17);
        sViewsWithIds.put(R.id.port_content_layout, 18);
        sViewsWithIds.put(R.id.network_mode_content, 19);
        sViewsWithIds.put(R.id.network_mode_config_arrow, 20);
        sViewsWithIds.put(R.id.security_certification_layout, 21);
        sViewsWithIds.put(R.id.security_certification_btn, 22);
        sViewsWithIds.put(R.id.cer_safe_layout_divider_1, 23);
        sViewsWithIds.put(R.id.upload_cer_layout, 24);
        sViewsWithIds.put(R.id.upload_cer_arrow, 25);
        sViewsWithIds.put(R.id.cer_safe_layout_divider_2, 26);
        sViewsWithIds.put(R.id.revoke_cer_layout, 27);
        sViewsWithIds.put(R.id.revoke_cer_arrow, 28);
    }

    public long dirtyFlags = -1L;

    /**
     * Constructor ..
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public SecurityConfigBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must exceed the largest index used, 28 for revoke_cer_arrow, or the slot reads in the
        // next constructor would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public SecurityConfigBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order. Each cast reads
        // the slot the layout gave that view, for example the refresh view at 0 and the revoke
        // arrow at 28.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ImageView) bindings[23], (ImageView) bindings[26], (DPSwitch) bindings[14], (TextView) bindings[2], (ConstraintLayout) bindings[1], (EnergyErrorTipTextLayout) bindings[16], (HwEditText) bindings[5], (ConstraintLayout) bindings[3], (ImageView) bindings[17], (TextView) bindings[4], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[20], (TextView) bindings[19], (ConstraintLayout) bindings[8], (TextView) bindings[9], (EnergyErrorTipTextLayout) bindings[18], (HwEditText) bindings[7], (TextView) bindings[6], (DPRefreshView) bindings[0], (AppCompatImageView) bindings[28], (ConstraintLayout) bindings[27], (TextView) bindings[13], (DPSwitch) bindings[22], (ConstraintLayout) bindings[21], (TextView) bindings[11], (AppCompatImageView) bindings[25], (ConstraintLayout) bindings[24], (TextView) bindings[12]);
        // Clears the tag on each view the styling pass touches, now that mapBindings has finished
        // locating views.
        this.securityLayout.setTag(null);
        this.connectLabel.setTag(null);
        this.connectLayout.setTag(null);
        this.ipEdit.setTag(null);
        this.ipLayout.setTag(null);
        this.ipLabel.setTag(null);
        this.portLayout.setTag(null);
        this.portLabel.setTag(null);
        this.portEdit.setTag(null);
        this.portTitleText.setTag(null);
        this.refreshView.setTag(null);
        this.revokeCerLabel.setTag(null);
        this.uploadCerLabel.setTag(null);
        this.certificationLabel.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; without it, the styling in executeBindings would wait for
        // a later invalidation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1) until the first executeBindings, and true again after
            // each invalidateAll sets it to 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock. An invalidateAll that lands during the styling pass
            // then sets the bit again and triggers another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only flag here. The initial -1 has it set, since -1 & 0x1 = 1, so the
        // first pass always styles.
        if ((dirtyFlags & 0x1) != 0) {
            {
                // Passes the container background color and the dp_radius_default_l dimension,
                // with the remaining numeric arguments zero and the others null. The same call is
                // repeated for the connect, IP and port layouts.
                AppBindingAdapter.bindDrawableStyle(this.securityLayout, getColorFromResource(this.securityLayout, R.color.dp_color_container_background), null, this.securityLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.000000f, 0.000000f, 0.000000f, 0.000000f, 0, null, 0.000000f);
                // Every label and title in this pass uses the same 0.7f stroke width, so changing
                // it means changing each call.
                AppBindingAdapter.bindTextStrokeWidth(this.connectLabel, 0.7f);
                AppBindingAdapter.bindDrawableStyle(this.connectLayout, getColorFromResource(this.connectLayout, R.color.dp_color_container_background), null, this.connectLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.000000f, 0.000000f, 0.000000f, 0.000000f, 0, null, 0.000000f);
                // Only the two edit fields, IP here and port further down, get bindNoCopy with
                // true.
                AppBindingAdapter.bindNoCopy(this.ipEdit, true);
                AppBindingAdapter.bindDrawableStyle(this.ipLayout, getColorFromResource(this.ipLayout, R.color.dp_color_container_background), null, this.ipLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.000000f, 0.000000f, 0.000000f, 0.000000f, 0, null, 0.000000f);
                AppBindingAdapter.bindTextStrokeWidth(this.ipLabel, 0.7f);
                AppBindingAdapter.bindDrawableStyle(this.portLayout, getColorFromResource(this.portLayout, R.color.dp_color_container_background), null, this.portLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.000000f, 0.000000f, 0.000000f, 0.000000f, 0, null, 0.000000f);
                AppBindingAdapter.bindTextStrokeWidth(this.portLabel, 0.7f);
                AppBindingAdapter.bindNoCopy(this.portEdit, true);
                AppBindingAdapter.bindTextStrokeWidth(this.portTitleText, 0.7f);
                AppBindingAdapter.bindTextStrokeWidth(this.revokeCerLabel, 0.7f);
                AppBindingAdapter.bindTextStrokeWidth(this.uploadCerLabel, 0.7f);
                AppBindingAdapter.bindTextStrokeWidth(this.certificationLabel, 0.7f);
            }
        }
    }
}
