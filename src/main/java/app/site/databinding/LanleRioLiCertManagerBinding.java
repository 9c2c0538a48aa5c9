/*
 * Holds five views of its layout in public final fields: a button, three list cells and a title
 * bar. A subclass fills them once through the protected constructor.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that CertManageFragmentBinding binds.
 */
public abstract class LanleRioLiCertManagerBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.button.DPButton btnSubmit;

    /**
     * The three DPGeneralListCell fields share one type, so only their names tell them apart.
     * Passing them to the constructor in the wrong order would compile and swap them without any
     * error.
     */
    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageLoadLite;

    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageReplace;

    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageSwitch;

    @NonNull
    public final com.velrotia.jalrevia.titlebar.DPTitleBar siteLiCertManageTitleBar;

    /**
     * Each argument is stored in the field of the same name. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected LanleRioLiCertManagerBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.button.DPButton btnSubmit, com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageLoadLite, com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageReplace, com.velrotia.jalrevia.list.DPGeneralListCell siteLiCerManageSwitch, com.velrotia.jalrevia.titlebar.DPTitleBar siteLiCertManageTitleBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.siteLiCerManageLoadLite = siteLiCerManageLoadLite;
        this.siteLiCerManageReplace = siteLiCerManageReplace;
        this.siteLiCerManageSwitch = siteLiCerManageSwitch;
        this.siteLiCertManageTitleBar = siteLiCertManageTitleBar;
    }
}
