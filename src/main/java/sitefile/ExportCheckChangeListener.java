/*
 * Checkbox listener that forwards the button and its new checked state to
 * LanleRioExportFileActivity.savePowerSavingRemindState on each change.
 */
package sitefile;

import android.widget.CompoundButton;

import com.velrotia.app.site.file.LanleRioExportFileActivity;

public final class ExportCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
        //保存提示设置，是否下次不提示
        LanleRioExportFileActivity.savePowerSavingRemindState(buttonView, isChecked);
    }

}
