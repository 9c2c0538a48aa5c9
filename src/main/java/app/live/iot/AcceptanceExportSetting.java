/*
 * Supplies a settings list made of one row whose title comes from a string resource and whose
 * dialog type is TIME. getCommonSettingInfo never reads its map argument and returns a fresh row
 * each time.
 */
package app.live.iot;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AcceptanceExportSetting implements ISettingSignal {
    public AcceptanceExportSetting() {
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> map) {
        List<ICommonSettingData> res = new ArrayList<>();
        res.add(new AcceptanceExportItem());
        // Observable.just takes an already-built value, so the list and its row are created when
        // this method is called, not when someone subscribes.
        return Observable.just(new BaseResponse<>(res));
    }

    public static class AcceptanceExportItem implements ICommonSettingData {
        /**
         * Stays 0 until updateItemBackResId or setBackResId stores a resource id. getItemBackResId
         * reads it back through getBackResId.
         */
        public int backResId;

        public AcceptanceExportItem() {
        }

        public int getBackResId() {
            return backResId;
        }

        public void setBackResId(int backResId) {
            this.backResId = backResId;
        }

        @Override
        public Type getConfigItemType() {
            return Type.ITEM;
        }

        @Override
        public int getItemBackResId() {
            return getBackResId();
        }

        @Override
        public String getItemTitle() {
            return Kits.getString(R.string.live_dps_acceptance_export);
        }

        @Override
        public String getItemValue() {
            return null;
        }

        @Override
        public String getDefaultContentValue() {
            return "12";
        }

        @Override
        public void updateData(String value) {

        }

        @Override
        public IDialogRelatedData.DialogType getDialogType() {
            // With TIME as the dialog type, getDefaultContentValue supplies the dialog's starting
            // content. getItemValue returns null, so the row carries no current value of its own.
            return IDialogRelatedData.DialogType.TIME;
        }

        @Override
        public void updateItemBackResId(int backResId) {
            setBackResId(backResId);
        }
    }
}
