/*
 * Extends the common setting list with handling for three signal IDs. "47099" and "47100" each
 * open a SiteSettingDialog on a pair of adjacent rows, and "47103" shows a fixed label and asks
 * for confirmation before sending "1" through onSettingChanged. Dialog results come back through
 * onResult, which forwards the raw bytes with the selected item to the listener.
 */
package app.lanlerio;

import sitesetting.SiteSettingDialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;

import app.log.AppLogger;
import app.ui.settings.SettingCallback;
import ixvelia.DialogHelper;

/**
 * The type Common setting adapter.
 */
public class LiCommonSettingAdapter extends HmCommonSettingAdapter<ICommonSettingData> implements SiteSettingDialog.ResultListener {
    public static final String TAG = "LanleRioLiCommonSettingAdapter";

    public LiCommonSettingAdapter(String deviceId) {
        super(deviceId);
    }

    @Override
    public String getDisplayValue(ICommonSettingData item) {
        // For this signal the row shows a fixed string instead of the value from the base adapter.
        if ("47103".equals(item.getItemSignalId())) {
            return Kits.getString(R.string.plf_mbus_enable);
        } else {
            return super.getDisplayValue(item);
        }
    }

    /**
     * Pairs the dialog's bytes with the item at the base adapter's selected position. When no
     * listener is set, the result is only logged.
     */
    @Override
    public void onResult(byte[] data) {
        final SettingCallback listener = getListener();
        int pos = getSelectedPosition();
        AppLogger.info(TAG, "onConfirmBack selectedPos: " + pos);
        if (listener != null) {
            listener.onRawDataReceived(getItemAt(pos), data);
        }
    }

    /**
     * Returns true for the three signal IDs handled here and false for every other row.
     */
    @Override
    public boolean interceptItemClick(View view, int position) {
        ICommonSettingData item = getItemAt(position);
        String itemSignalId = item.getItemSignalId();
        AppLogger.info(TAG, "handleItemClick position: " + position + " itemSignalId: " + itemSignalId);
        if ("47099".equals(itemSignalId)) {
            // This row is the first of the pair, and the row after it is the second.
            SiteSettingDialog pvDialog = new SiteSettingDialog(getItemAt(position),
                    getItemAt(position + 1));
            pvDialog.callback = this;
            pvDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
            return true;
        }
        if ("47100".equals(itemSignalId)) {
            // This row is the second of the pair, so the row before it is passed first, keeping
            // the same order as the "47099" case.
            SiteSettingDialog mainsDialog = new SiteSettingDialog(getItemAt(position - 1), getItemAt(position));
            mainsDialog.callback = this;
            mainsDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
            return true;
        }
        if ("47103".equals(itemSignalId)) {
            Context context = view.getContext();
            // The confirm dialog needs a FragmentManager. With any other context the class name is
            // logged and the reset is sent without asking.
            if (context instanceof FragmentActivity) {
                DialogHelper.showConfirmDialog(item.getDialogTitle(),
                        Kits.getString(R.string.plf_modify_reset_sign_suc_tips), this::onResetConfirm,
                        2,
                        ((FragmentActivity) context).getSupportFragmentManager());
            } else {
                AppLogger.error(TAG, "context " + context.getClass().getSimpleName());
                onResetConfirm(view);
            }
            return true;
        }
        return false;
    }

    /**
     * The view argument is not used; confirming always sends "1".
     */
    private void onResetConfirm(View view) {
        onSettingChanged("1");
    }

    public LiCommonSettingAdapter(String deviceId, int type) {
        super(deviceId);
    }
}
