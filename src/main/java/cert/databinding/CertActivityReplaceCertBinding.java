/*
 * Declares the views of the replace-certificate page's data binding. A subclass passes the
 * inflated views to the constructor, which keeps them in final fields so they stay fixed for the
 * binding's life.
 */
package cert.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Base binding for cert_activity_replace_cert: the replace certificate page: its title bar, the
 * certificate list in its loading frame, and the choose-file and reset buttons.
 */
public abstract class CertActivityReplaceCertBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChooseFile;

    @NonNull
    public final Button btnResetCert;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    protected CertActivityReplaceCertBinding(Object bindingComponent, View root, int localFieldCount, Button btnChooseFile,
            Button btnResetCert, FrameLayout contentLayout, RecyclerView recyclerView, DPTitleBar titleBar) {
        // The root view and localFieldCount go unchanged to ViewDataBinding before the view fields
        // are assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnChooseFile = btnChooseFile;
        this.btnResetCert = btnResetCert;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
