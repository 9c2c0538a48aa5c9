/*
 * Settings list adapter that opens one combined site dialog when either of two paired items is
 * clicked, then hands the dialog's raw byte result to the adapter's listener. The clicked item and
 * its neighbour are passed to SiteSettingDialog as an ordered pair, and the adapter registers
 * itself as that dialog's result listener.
 */
package app.commonsetting.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.log.AppLogger;
import sitesetting.SiteSettingDialog;
import app.ui.settings.CommonSettingAdapter;
import app.ui.settings.SettingCallback;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

/**
 * LiCommonSettingAdapter
 *
 */
public class LiCommonSettingAdapter<T extends ICommonSettingData> extends CommonSettingAdapter<T>
        implements SiteSettingDialog.ResultListener {

    public static final String TAG = "LiCommonSettingAdapter";

    public LiCommonSettingAdapter() {
    }

    /**
     * The bytes are paired with the item at getSelectedIndex when the result arrives; with no
     * listener set they are dropped.
     */
    @Override
    public void onResult(byte[] data) {
        SettingCallback settingCallback = getListener();
        int position = getSelectedIndex();
        if (settingCallback != null) {
            settingCallback.onRawDataReceived(getItemAt(position), data);
        }
    }

    @Override
    public boolean interceptItemClick(View v, int position) {
        AppLogger.info(TAG, "handleItemClick position: " + position);
        // Item "47099" is combined with the item after it and "47100" with the item before it, so
        // the dialog gets the same order whichever is clicked. The view's context must be a
        // FragmentActivity; returning true consumes the click, false leaves it to the base
        // adapter.
        if ("47099".equals(getItemAt(position).getItemSignalId())) {
            SiteSettingDialog newSettingDialog = new SiteSettingDialog(getItemAt(position), getItemAt(position + 1));
            newSettingDialog.callback = this;
            newSettingDialog.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "");
            return true;
        }

        if ("47100".equals(getItemAt(position).getItemSignalId())) {
            SiteSettingDialog newSettingDialog = new SiteSettingDialog(getItemAt(position - 1), getItemAt(position));
            newSettingDialog.callback = this;
            newSettingDialog.show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "");
            return true;
        }

        return false;
    }
}
