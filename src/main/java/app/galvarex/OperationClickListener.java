/*
 * A click listener that forwards every click, with its view, to the static
 * OperationPlatformActivity.onTrustCertClick.
 */
package app.galvarex;

import android.view.View;

import com.velrotia.app.configuration.ui.om.operation.OperationPlatformActivity;

public final class OperationClickListener implements View.OnClickListener {
    public OperationClickListener() {
    }

    @Override
    public final void onClick(View view) {
        OperationPlatformActivity.onTrustCertClick(view);
    }
}
