package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cert_item_replace: one replacement row; it looks up no views.
 */
public abstract class CertItemReplaceBinding extends ViewDataBinding {

    protected CertItemReplaceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
