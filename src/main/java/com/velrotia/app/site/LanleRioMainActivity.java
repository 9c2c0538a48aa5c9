/*
 * Main screen for this build. A back press asks for confirmation before exiting instead of leaving
 * at once. The bottom tabs are chosen by the current connect type.
 */
package com.velrotia.app.site;

import bottomtab.BottomTabFactory;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.MainActivity;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;

import app.connect.ServiceFacade;

import app.dialog2.TextContentDialog;

import java.util.List;

import app.log.AppLogger;

@Router(path = "/LanleRioMainActivity")
public class LanleRioMainActivity extends MainActivity {
    public static final String TAG = "LanleRioMainActivity";

    @Override
    public void onBackPressed() {
        // The exit prompt text depends on whether the connect type is "live_c_li_battery"; any
        // other type gets the generic exit tip.
        String tips = ServiceFacade.isConnectType("live_c_li_battery") ? Kits.getString(R.string.uikit_tips_exit_disc_wlan)
                : Kits.getString(R.string.uikit_exit_tip);
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", tips);
        dialog.buttonSetting(buttonList -> {
            buttonList.appendFlatButton(2, Kits.getString(R.string.cancel),
                view -> {
                    dialog.dismiss();
                });
            buttonList.appendBottomRightButton(2, Kits.getString(R.string.uikit_sure),
                view -> {
                    dialog.dismiss();
                    // Confirming calls exitApp(false) before finishing this activity; cancel only
                    // dismisses the dialog.
                    exitApp(false);
                    finish();
                });
        });
        showDialogFragment(dialog, TAG);
    }

    @Override
    public List<BottomTabInfo> getTabInfos() {
        // Any connect type other than "live_c", including an unknown one, falls back to the
        // "live_c_li_battery" tab set.
        String bottomTabType = ServiceFacade.isConnectType("live_c") ? "live_c"
            : "live_c_li_battery";
        List<BottomTabInfo> bottomTabInfoList = BottomTabFactory.loadBottomTabs(bottomTabType);
        AppLogger.info(TAG, "getBottomTabList bottomTabType = " + bottomTabType +
            ", bottomTabInfoList size = " + bottomTabInfoList.size());
        return bottomTabInfoList;
    }
}
