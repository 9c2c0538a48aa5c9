/*
 * Finds a RecyclerView and three button views by id and passes them to the parent
 * wireless-settings binding, which holds a viewModel variable. Unlike the other callbacks here,
 * setViewModel both stores the value and fires notifyPropertyChanged. Observers registered on this
 * binding therefore hear of the change, even though executeBindings writes nothing to the views.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.WirelessSettingsFragmentBinding;
import app.opensite2.OpenSiteWirelessSettingsViewModel;

import com.velrotia.app.base.BR;
import com.velrotia.app.site.R;

/**
 * Binding of fragment_open_site_wireless_settings: its views found by id. The layout has no
 * expressions; the view model is kept for the page.
 */
public class FragmentOpenSiteWireLessSettingsBinding extends WirelessSettingsFragmentBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
        VIEWS_WITH_IDS.put(R.id.tips_button, 2);
        VIEWS_WITH_IDS.put(R.id.help_button, 3);
        VIEWS_WITH_IDS.put(R.id.topology_button, 4);
    }

    public FragmentOpenSiteWireLessSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 1 to 4 as put above, and index 0 not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentOpenSiteWireLessSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three buttons are cast only to View, so a view of any type under those ids passes
        // the cast.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2], (View) bindings[3],
                (View) bindings[4]);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable OpenSiteWirelessSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        // ViewDataBinding extends BaseObservable, so this call reaches callbacks added with
        // addOnPropertyChangedCallback for BR.viewModel.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled, and other ids return false. A value of another type
        // throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OpenSiteWirelessSettingsViewModel) variable);
            return true;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
