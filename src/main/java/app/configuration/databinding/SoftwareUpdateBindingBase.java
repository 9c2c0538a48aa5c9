/*
 * Abstract base for an update layout. It exposes two RecyclerViews, packageRv and softVersionRv,
 * along with three ConstraintLayout containers and eight TextView fields. It also holds two
 * bindable variables, enabledFlag and an UpgradeViewModel. Each variable has an abstract setter
 * that the concrete subclass implements. The views are fixed at construction and never reassigned.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.UpgradeViewModel;

/**
 * Views and variables of the layout that SoftwareUpdateBinding binds.
 */
public abstract class SoftwareUpdateBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout moreVersionsLayout;

    /**
     * packageRv and softVersionRv share the RecyclerView type and are told apart only by their
     * constructor position.
     */
    @NonNull
    public final RecyclerView packageRv;

    @NonNull
    public final TextView versionNameText;

    @NonNull
    public final RecyclerView softVersionRv;

    @NonNull
    public final TextView pkgPathText;

    @NonNull
    public final TextView checkTextView;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvMoreVersion;

    /**
     * Typed TextView, like view5, so text calls apply to both.
     */
    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView tvPkgPathTitle;

    @NonNull
    public final ConstraintLayout manageFileParent;

    @NonNull
    public final ConstraintLayout updatePkgPath;

    @NonNull
    public final TextView view5;

    /**
     * Boxed and nullable, so it can be null until setEnabledFlag runs. Bindings that read it must
     * handle that case.
     */
    @Bindable
    @Nullable
    protected Boolean enabledFlag;

    /**
     * Independent of enabledFlag. Either may be set without the other.
     */
    @Bindable
    @Nullable
    protected UpgradeViewModel viewModel;

    /**
     * With eight TextView, three ConstraintLayout and two RecyclerView parameters sharing types, a
     * subclass that passes arguments out of order still compiles but wires views into the wrong
     * fields.
     */
    protected SoftwareUpdateBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout moreVersionsLayout, RecyclerView packageRv, TextView versionNameText, RecyclerView softVersionRv, TextView pkgPathText, TextView checkTextView, TextView tvCheck, TextView tvMoreVersion, TextView view3, TextView tvPkgPathTitle, ConstraintLayout manageFileParent, ConstraintLayout updatePkgPath, TextView view5) {
        super(bindingComponent, root, localFieldCount);
        this.moreVersionsLayout = moreVersionsLayout;
        this.packageRv = packageRv;
        this.versionNameText = versionNameText;
        this.softVersionRv = softVersionRv;
        this.pkgPathText = pkgPathText;
        this.checkTextView = checkTextView;
        this.tvCheck = tvCheck;
        this.tvMoreVersion = tvMoreVersion;
        this.view3 = view3;
        this.tvPkgPathTitle = tvPkgPathTitle;
        this.manageFileParent = manageFileParent;
        this.updatePkgPath = updatePkgPath;
        this.view5 = view5;
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);
}
