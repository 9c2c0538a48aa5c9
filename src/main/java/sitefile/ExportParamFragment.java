/*
 * Export-parameter dialog built on BatteryExportFileParamFragment. It overrides the layout hooks
 * for single and title items with this module's layouts. In setDialogBackground it restyles the
 * bound dialog views: a rounded card background, accent-coloured borderless buttons, and 16dp
 * spacing throughout.
 */
package sitefile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.ui.BatteryExportFileParamFragment;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import java.util.ArrayList;

/**
 * 导出参数话框Fragment
 */
public class ExportParamFragment extends BatteryExportFileParamFragment {
    public ExportParamFragment(ArrayList<Device> selectedDevice, ExportFileDownloadItem exportFileDownloadItem) {
        super(selectedDevice, exportFileDownloadItem);
    }

    @Override
    public int getSingleItemLayoutId() {
        return R.layout.site_hm_export_param_single;
    }

    @Override
    public int getTitleItemLayoutId() {
        return R.layout.site_hm_export_param_title;
    }

    @Override
    public void setDialogBackground(@NonNull View view) {
        // 统一背景样式变更
        getBinding().dialogLayout.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) (getBinding().dialogLayout.getLayoutParams());
        // A single 16dp offset, in pixels for the current display, is reused for margins, padding
        // and the divider width below.
        int dimensionPixelOffset =
            view.getContext().getResources().getDimensionPixelOffset(R.dimen.common_size_16dp);
        // Side margins only; the layout params object is changed in place without being set again.
        lp.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        getBinding().dialogLayout.setPadding(0, dimensionPixelOffset, 0, dimensionPixelOffset);
        getBinding().titleText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dp_color_primary));
        getBinding().btnCancel.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        getBinding().btnCancel.setBackgroundResource(R.drawable.hwbutton_selector_borderless_emui_small);
        getBinding().btnConfirm.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        getBinding().btnConfirm.setBackgroundResource(R.drawable.hwbutton_selector_borderless_emui_small);
        // The divider becomes a blank 16dp gap between the buttons, since the next line removes
        // its background.
        getBinding().buttonDivider.getLayoutParams().width = dimensionPixelOffset;
        // A resource id of 0 clears the background.
        getBinding().buttonDivider.setBackgroundResource(0);
        getBinding().contentLayout.setPadding(dimensionPixelOffset, 0,dimensionPixelOffset,0);

        // Indents the title on the left side only, by the same 16dp.
        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) (getBinding().titleText.getLayoutParams());
        llp.setMargins(dimensionPixelOffset, 0, 0,0);
    }
}
