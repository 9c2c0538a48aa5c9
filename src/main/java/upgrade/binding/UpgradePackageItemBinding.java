/*
 * A hand-written data binding for one row of the download page. The constructor looks up the six
 * views by id once. bind copies a firmware result's file name and version into two of them. The
 * binding has no variables or observed fields, so the ViewDataBinding overrides do nothing and
 * report nothing pending.
 */
package upgrade.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.houp.R;
import com.velrotia.comp.houp.entity.FirmwareResult;

/**
 * Binding of houp_item_upgrade_package_download: one package row of the download page. bind shows
 * the package's file name and version; the page sets the check, loading and status views itself.
 */
public class UpgradePackageItemBinding extends ViewDataBinding {
    @NonNull
    public final View checkArea;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView packageVersion;

    public UpgradePackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has one to
        // handle.
        super(bindingComponent, root, 0);
        checkArea = root.findViewById(R.id.checkArea);
        checkIcon = root.findViewById(R.id.checkIcon);
        loadingView = root.findViewById(R.id.loadingView);
        statusIcon = root.findViewById(R.id.statusIcon);
        packageName = root.findViewById(R.id.packageName);
        packageVersion = root.findViewById(R.id.packageVersion);
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from the root view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Sets the text at once instead of scheduling bindings, so the row shows the new result when
     * this returns.
     */
    public void bind(FirmwareResult result) {
        packageName.setText(result.getPkgFileName());
        packageVersion.setText(result.getFirmware());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling callers that no variable of that id exists here.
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
