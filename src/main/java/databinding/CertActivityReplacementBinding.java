package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cert_activity_replacement: the replacement page; it looks up no views.
 */
public abstract class CertActivityReplacementBinding extends ViewDataBinding {

    protected CertActivityReplacementBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
