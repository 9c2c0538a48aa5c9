/*
 * Abstract holder for one certificate row, keeping its container, check box, five text fields and
 * delete button as typed references. The subclass finds and casts these views, then passes them
 * all through the protected constructor in a fixed order.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cert_item_management: one certificate row: its check box, subject, issuer,
 * serial number, signature algorithm, fingerprint and delete button.
 */
public abstract class CertItemManagementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * The fields are final, so a row's views cannot be replaced after binding.
     */
    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvIssuer;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvSigAlg;

    @NonNull
    public final TextView tvFingerprint;

    @NonNull
    public final Button btnDelete;

    /**
     * The eight view parameters are positional and five of them share the TextView type, so
     * swapping two TextView arguments would still compile but put text in the wrong field.
     */
    protected CertItemManagementBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout itemLayout, CheckBox cbSelect, TextView tvSubject, TextView tvIssuer,
            TextView tvSerialNumber, TextView tvSigAlg, TextView tvFingerprint, Button btnDelete) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.cbSelect = cbSelect;
        this.tvSubject = tvSubject;
        this.tvIssuer = tvIssuer;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSigAlg = tvSigAlg;
        this.tvFingerprint = tvFingerprint;
        this.btnDelete = btnDelete;
    }

}
