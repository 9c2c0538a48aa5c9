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
 * certificate list in its loading frame, and the choose-file and reset buttons (fields a to e as
 * the page names them).
 */
public abstract class CertActivityReplaceCertBinding extends ViewDataBinding {
    @NonNull
    public final Button a;

    @NonNull
    public final Button b;

    @NonNull
    public final FrameLayout c;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final DPTitleBar e;

    protected CertActivityReplaceCertBinding(Object bindingComponent, View root, int localFieldCount, Button a,
            Button b, FrameLayout c, RecyclerView d, DPTitleBar e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

}
