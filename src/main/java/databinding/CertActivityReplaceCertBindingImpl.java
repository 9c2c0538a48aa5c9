/*
 * Builds the replace-certificate page's binding by finding five views by id and handing them,
 * already cast, to the superclass constructor. The layout has no variables, so every binding hook
 * does nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import cert.databinding.CertActivityReplaceCertBinding;
import com.velrotia.app.base.BR;
import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding of cert_activity_replace_cert: the views its page looks up, found by id; the layout has no
 * expressions.
 */
public class CertActivityReplaceCertBindingImpl extends CertActivityReplaceCertBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These slot numbers decide which cast each view gets below. Changing one means changing
        // the matching index in the constructor.
        VIEWS_WITH_IDS.put(R.id.btn_choose_file, 1);
        VIEWS_WITH_IDS.put(R.id.btn_reset_cert, 2);
        VIEWS_WITH_IDS.put(R.id.content_layout, 3);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 4);
        VIEWS_WITH_IDS.put(R.id.title_bar, 5);
    }

    public CertActivityReplaceCertBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array holds six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private CertActivityReplaceCertBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments must follow the superclass's parameter order. A view of the wrong class at any
        // id fails its cast with a ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2],
                (FrameLayout) bindings[3], (RecyclerView) bindings[4], (DPTitleBar) bindings[5]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
