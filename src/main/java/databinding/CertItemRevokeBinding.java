/*
 * Abstract holder for one revocation list row, keeping its issuer and time text views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cert_item_revoke: one revocation list: its issuer and date.
 */
public abstract class CertItemRevokeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIssuer;

    @NonNull
    public final TextView tvTime;

    /**
     * The issuer view comes before the time view. Both are TextViews, so swapped arguments would
     * still compile.
     */
    protected CertItemRevokeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvIssuer, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvIssuer = tvIssuer;
        this.tvTime = tvTime;
    }

}
