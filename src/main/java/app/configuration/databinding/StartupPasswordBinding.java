/*
 * Abstract base exposing five views: three DPGeneralListCell cells (code, sn, startupPassword), an
 * AppCompatTextView and a DPButton. No bindable variables are declared, so the code holding the
 * binding sets all content directly.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that StartupPasswordBindingImpl binds.
 */
public abstract class StartupPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell code;

    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell sn;

    @NonNull
    public final com.velrotia.jalrevia.list.DPGeneralListCell startupPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupTips;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton sure;

    /**
     * The three list cells share one type, so constructor order alone decides which field gets
     * which cell.
     */
    protected StartupPasswordBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.list.DPGeneralListCell code, com.velrotia.jalrevia.list.DPGeneralListCell sn, com.velrotia.jalrevia.list.DPGeneralListCell startupPassword, androidx.appcompat.widget.AppCompatTextView startupTips, com.velrotia.jalrevia.button.DPButton sure) {
        super(bindingComponent, root, localFieldCount);
        this.code = code;
        this.sn = sn;
        this.startupPassword = startupPassword;
        this.startupTips = startupTips;
        this.sure = sure;
    }
}
