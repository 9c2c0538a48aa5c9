/*
 * Abstract holder for one certificate kind row: its title view plus the CertConfig the row shows.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cert_item_type_list: one certificate kind: its title.
 */
public abstract class CertItemTypeListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * Setting this field directly leaves the title unchanged; setConfig updates both.
     */
    @Nullable
    public com.huawei.digitalpower.comp.cert.bean.CertConfig config;

    protected CertItemTypeListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Left abstract so the subclass stores the config and updates the title together.
     */
    public abstract void setConfig(@Nullable com.huawei.digitalpower.comp.cert.bean.CertConfig config);
}
