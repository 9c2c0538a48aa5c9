/*
 * Shows a certificate kind's title in its row. The title view is found once by id. setConfig,
 * reached directly or through setVariable, stores the config, writes its title and notifies
 * observers.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;

/**
 * Binding of cert_item_type_list: the row shows its certificate kind's title.
 */
public class CertItemTypeListBindingImpl extends CertItemTypeListBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
    }

    public CertItemTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private CertItemTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public void setConfig(@Nullable com.huawei.digitalpower.comp.cert.bean.CertConfig config) {
        this.config = config;
        // A null config clears the text, since TextView shows null as an empty string. Otherwise
        // the title is set at once, not on a later binding pass.
        tvTitle.setText(config == null ? null : config.getTitle());
        notifyPropertyChanged(BR.config);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.config == variableId) {
            // A variable that isn't a CertConfig throws ClassCastException here; any other id
            // returns false.
            setConfig((com.huawei.digitalpower.comp.cert.bean.CertConfig) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // False because setConfig updates the view immediately.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
