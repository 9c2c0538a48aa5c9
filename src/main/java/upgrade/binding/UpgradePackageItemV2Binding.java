/*
 * The same hand-built binding pattern, for the V2 row. The constructor fetches the item, select,
 * progress, status, name and version views by id a single time. setFirmwareResult copies the
 * result's package file name and firmware text into the last two. Nothing is bound through
 * variables, so the ViewDataBinding overrides are empty or return false.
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
 * Binding of houp_item_upgrade_package_download_v2: one package row of the V2 download page.
 * setFirmwareResult shows the package's file name and version; the page sets the select, progress
 * and status views itself.
 */
public class UpgradePackageItemV2Binding extends ViewDataBinding {
    @NonNull
    public final View layoutItem;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView packageVersion;

    public UpgradePackageItemV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are declared, matching the onFieldChange below that handles
        // none.
        super(bindingComponent, root, 0);
        layoutItem = root.findViewById(R.id.layoutItem);
        ivSelect = root.findViewById(R.id.ivSelect);
        progressDownload = root.findViewById(R.id.progressDownload);
        ivStatus = root.findViewById(R.id.ivStatus);
        packageName = root.findViewById(R.id.packageName);
        packageVersion = root.findViewById(R.id.packageVersion);
        // The tag is cleared first, then setRootTag stores this binding on the root view so it can
        // be found from that view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Writes the text directly and at once. A reused row therefore has both text views overwritten
     * by each call, while the select, progress and status views keep whatever the page last set.
     */
    public void setFirmwareResult(FirmwareResult result) {
        packageName.setText(result.getPkgFileName());
        packageVersion.setText(result.getFirmware());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is queued for executeBindings to apply.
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
