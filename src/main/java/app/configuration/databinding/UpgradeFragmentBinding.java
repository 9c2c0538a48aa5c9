/*
 * Holds the upgrade page's views as public final fields: two lists plus their text views and
 * layouts. It declares two bindable variables, an upload flag and an upgrade view model, whose
 * setters the subclass implements. setShowPackageList is the only concrete method; it acts on
 * packageRv directly instead of through a bound variable, so it takes effect at once without a
 * pending binding pass.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.UpgradeViewModel;

/**
 * Views and variables of the layout that UpgradeBindingImpl binds.
 */
public abstract class UpgradeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageRv;

    @NonNull
    public final android.widget.TextView selectFileTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView softVersionRv;

    @NonNull
    public final android.widget.TextView filePathTv;

    @NonNull
    public final android.widget.TextView uploadTipTv;

    @NonNull
    public final android.widget.LinearLayout updateManageFileParent;

    @NonNull
    public final android.widget.LinearLayout upgradeLayout;

    @NonNull
    public final android.widget.TextView upgradeTv;

    /**
     * A boxed Boolean, so besides true and false it can be null before setUploadEnabled is called.
     */
    @Bindable
    @Nullable
    protected Boolean mUploadEnabled;

    /**
     * Null until setUpgradeItem is called.
     */
    @Bindable
    @Nullable
    protected UpgradeViewModel mUpgradeItem;

    /**
     * Arguments follow the field order. hintText, selectFileTv, filePathTv, uploadTipTv and
     * upgradeTv are all TextViews, so a misplaced one compiles and shows text in the wrong view.
     */
    protected UpgradeFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView hintText, androidx.recyclerview.widget.RecyclerView packageRv, android.widget.TextView selectFileTv, androidx.recyclerview.widget.RecyclerView softVersionRv, android.widget.TextView filePathTv, android.widget.TextView uploadTipTv, android.widget.LinearLayout updateManageFileParent, android.widget.LinearLayout upgradeLayout, android.widget.TextView upgradeTv) {
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.packageRv = packageRv;
        this.selectFileTv = selectFileTv;
        this.softVersionRv = softVersionRv;
        this.filePathTv = filePathTv;
        this.uploadTipTv = uploadTipTv;
        this.updateManageFileParent = updateManageFileParent;
        this.upgradeLayout = upgradeLayout;
        this.upgradeTv = upgradeTv;
    }

    public abstract void setUploadEnabled(@Nullable Boolean uploadEnabled);

    public abstract void setUpgradeItem(@Nullable UpgradeViewModel upgradeItem);

    /**
     * Shows the package list while it holds packages (true) and hides it when it is empty.
     */
    public void setShowPackageList(boolean showPackageList) {
        // GONE rather than INVISIBLE, so a hidden list also gives up its space in the layout. For
        // example, false removes packageRv from the layout pass entirely.
        packageRv.setVisibility(showPackageList ? View.VISIBLE : View.GONE);
    }
}
