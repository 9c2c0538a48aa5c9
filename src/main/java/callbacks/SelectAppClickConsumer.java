package callbacks;

import android.view.View;

import com.velrotia.app.site.login.LanleRioConnectActivity;

import java.util.function.Consumer;

/**
 * Consumer forwarding a clicked View to LanleRioConnectActivity.onSelectAppClick. The argument must
 * be a View.
 */
public final /* synthetic */ class SelectAppClickConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        LanleRioConnectActivity.onSelectAppClick((View) obj);
    }
}
