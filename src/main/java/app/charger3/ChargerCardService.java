/*
 * Card management backed by BinCardServiceApi: add, delete and edit requests go straight to the
 * remote API, while card-list changes arrive as raw byte packets through the BinClient listener
 * registered in the constructor. onData filters packets by their two-byte command code,
 * parseCardList turns a matching packet into a list of ChargerCardBean plus a status value, and
 * the result is posted to cardListLiveData, which observeCardList resets and hands out. Each
 * handled notification is acknowledged with changeResponse(0).
 */
package app.charger3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinCardServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.renbedor.api.ChargerCardApi;
import app.live.BinClient;
import app.live.ServiceConnector;
import app.bin.protocol.BinCommandCode;
import app.log.AppLogger;

/**
 * 刷卡管理
 */
public class ChargerCardService implements ChargerCardApi, BinClient.DataListener {
    public static final String TAG = "ChargerCardService";
    /**
     * Created once from the connector's service factory; every request method in this class
     * delegates to it.
     */
    public final BinCardServiceApi binCardApi;

    /**
     * Operation codes sent as the second argument of addCard, removeCard and updateCard; in those
     * three calls the first argument is 1.
     */
    public static final int OP_ADD = 0;
    public static final int OP_DELETE = 1;
    public static final int OP_EDIT = 2;

    /**
     * Shared by observeCardList, which resets and returns it, and onData, which posts each parsed
     * card-change notification to it.
     */
    public final MutableLiveData<BaseResponse<List<ChargerCardBean>>> cardListLiveData = new MutableLiveData<>();

    /**
     * 刷卡构造
     *
     * @param connector 服务连接器
     */
    public ChargerCardService(ServiceConnector connector) {
        binCardApi = connector.getServiceFactory().create(BinCardServiceApi.class);
        // Registering here means packets start reaching onData as soon as construction finishes.
        BinClient.addListener(this);
    }

    @Override
    public Observable<BaseResponse<List<ChargerCardBean>>> getCardList() {
        return binCardApi.getCardList();
    }

    @Override
    public LiveData<BaseResponse<List<ChargerCardBean>>> observeCardList() {
        // Each call replaces the current value with a response holding null data, so observers
        // first get that placeholder instead of an older list; setValue must run on the main
        // thread.
        cardListLiveData.setValue(new BaseResponse<>(null));
        return cardListLiveData;
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> addCard(ChargerCardBean cardBean) {
        return binCardApi.addCard(1, OP_ADD, cardBean.getCardNo(), cardBean.getCardName());
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> removeCard(ChargerCardBean cardBean) {
        return binCardApi.deleteCard(1, OP_DELETE, cardBean.getCardNo(), cardBean.getCardName());
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> updateCard(ChargerCardBean cardBean) {
        return binCardApi.editCard(1, OP_EDIT, cardBean.getCardNo(), cardBean.getCardName());
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteCards(List<ChargerCardBean> cardBeans) {
        return binCardApi.notifyToAddCard(0);
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearCards() {
        return binCardApi.cancelNotify(1);
    }

    @Override
    public void onData(byte[] bytes) {
        // A packet shorter than two bytes cannot hold a command code and is ignored.
        if (bytes == null || bytes.length < 2) {
            return;
        }
        // 首先判断是否是需要的数据
        int cmd = ByteUtil.bytesToInt(new byte[]{bytes[0], bytes[1]});
        // Only the card-change notification is handled here; packets with any other command code
        // are ignored by this listener.
        if (cmd == BinCommandCode.CMD4_500D.code) {
            AppLogger.info(TAG, "Receive card change notification.");
            BaseResponse<List<ChargerCardBean>> response = parseCardList(bytes);
            // postValue is used because onData may run off the main thread; if several posts
            // arrive before delivery, observers see only the latest.
            this.cardListLiveData.postValue(response);
            // 数据返回后需要进行回应
            binCardApi.changeResponse(0);
        }
    }

    /**
     * Layout as read here: bytes 0-1 command, bytes 6-9 declared card count, 68-byte records from
     * offset 10 (4-byte type, 32-byte number, 32-byte name), and the last two bytes a status
     * value. Needs at least two bytes, which onData guarantees.
     */
    public final BaseResponse<List<ChargerCardBean>> parseCardList(byte[] bytes) {
        // 2+4刷卡数据包含几部分，中间是各个刷卡数据，最后2个是回应
        List<ChargerCardBean> cardBeans = new ArrayList<>();
        // 先获取卡数量编号
        int count = bytes.length >= 10 ? ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 6, 10)) : 0;
        // 卡数量不能超过数据包实际包含的卡数据条数
        int maxCount = Math.max(0, (bytes.length - 12) / 68);
        // The declared count is clamped to the records that fit before the two status bytes: a
        // 148-byte packet allows (148 - 12) / 68 = 2 records, so a declared 5 becomes 2; a packet
        // under 10 bytes gives 0 cards.
        count = Math.min(count, maxCount);
        // Record i starts at 10 + 68 * i, so with the clamp the last read ends at 10 + 68 * count
        // and never reaches the status bytes.
        for (int i = 0; i < count; i++) {
            ChargerCardBean cardBean = new ChargerCardBean();
            // 每个数据长度占68字节
            int st = 68 * i;
            // 先获取卡类型
            int type = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes,
                    10 + st, 14 + st));
            cardBean.setType(type);
            // 在获取卡号
            cardBean.setCardNo(new String(Arrays.copyOfRange(bytes, 14 + st,
                    46 + st), StandardCharsets.UTF_8).trim());
            // 再获取卡名称
            cardBean.setCardName(new String(Arrays.copyOfRange(bytes,
                    46 + st, 78 + st), StandardCharsets.UTF_8).trim());
            // Number and name were decoded as UTF-8 and trimmed; trim drops leading and trailing
            // characters at or below a space, which removes zero-byte padding in the fixed 32-byte
            // fields.
            cardBeans.add(cardBean);
        }
        // 获取返回值
        byte[] response = new byte[]{bytes[bytes.length - 2], bytes[bytes.length - 1]};
        // 获取的回复是一个int值，不是byte数组，所以要转换一下类型
        int responseValue = ByteUtil.bytesToInt(response);
        // The status comes from the last two bytes whatever the card count and becomes the
        // response code, paired with an empty message.
        AppLogger.info(TAG, "parse500D:" + responseValue);
        return new BaseResponse<>(responseValue, "", cardBeans);
    }
}
