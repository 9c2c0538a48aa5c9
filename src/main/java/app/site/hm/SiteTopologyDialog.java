/*
 * Site topology dialog that uses its own layout and restyles its window on each start. The window
 * wraps its content, sits at the bottom with a light dim and a transparent background, and gets
 * 16dp side padding on the decor view.
 */
package app.site.hm;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.opensite2.OpenSiteTopologyDialog;
import com.velrotia.app.site.R;

import java.util.Optional;

/**
 * 站点拓扑dialog
 */
public class SiteTopologyDialog extends OpenSiteTopologyDialog {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_site_topology;
    }

    @Override
    public void onStart() {
        super.onStart();
        Optional.ofNullable(getDialog())
            .map(Dialog::getWindow)
            .map(this::applyWindowAttributes);
    }

    private Boolean applyWindowAttributes(Window window) {
        // Without an attached activity the window keeps its attributes; returning true still
        // satisfies the Optional map.
        if (getActivity() == null) {
            return true;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // A dim of 0.2 lightly darkens the screen behind the dialog.
        params.dimAmount = 0.2F;
        // With a transparent background, the decor padding below shows as side gaps instead of a
        // filled area.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int margin = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        window.getDecorView().setPadding(margin, 0, margin, 0);

        // 设置属性
        window.setAttributes(params);
        // Returns true only so the method can serve as an Optional map function.
        return true;
    }
}
