/*
 * Handles card management over the bin link. Add, edit and remove each build a one-card
 * ChargerCardV2Bean with buildCardRequest, call the matching BinCardServiceApi method, and pass
 * the reply through a static result helper that turns it into a BaseResponse. Listing, clearing
 * and notify calls send an empty bean instead. Card-change frames arrive through onData, are
 * parsed by parseCardChangeData, posted to cardListLiveData (which observeCardList hands out) and
 * then acknowledged. Only the connector constructor registers with BinClient.
 */
package app.charger3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.renbedor.bean.ChargerCardV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinCardServiceApi;

import app.mapper.ListResponseFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.renbedor.api.ChargerCardApi;
import app.live.BinClient;
import app.live.ServiceConnector;
import app.log.AppLogger;

import app.bin.protocol.BinCommandCode;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 刷卡V2实现类
 */
public class ChargerCardServiceV2 implements ChargerCardApi, BinClient.DataListener {
    public static final String TAG = "ChargerCardServiceV2";
    /**
     * Operation codes that buildCardRequest writes into the card's type; add, delete and edit also
     * pass the same number (0, 1 or 2) as the third argument of their API call.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * Holds the latest card-change result; onData posts parsed notifications here, and
     * observeCardList resets it on the calling thread.
     */
    public final MutableLiveData<BaseResponse<List<ChargerCardBean>>> cardListLiveData = new MutableLiveData<>();
    public BinCardServiceApi cardServiceApi;

    /**
     * Registers this instance with BinClient as a DataListener, so onData starts receiving frames.
     */
    public ChargerCardServiceV2(ServiceConnector liveBinConnector) {
        cardServiceApi = liveBinConnector.getServiceFactory().create(BinCardServiceApi.class);
        BinClient.addListener(this);
    }

    /**
     * Uses the given API as is and does not register with BinClient, so onData runs only if
     * something calls it directly.
     */
    public ChargerCardServiceV2(BinCardServiceApi chargeServiceApi) {
        cardServiceApi = chargeServiceApi;
    }

    @NonNull
    public final ChargerCardV2Bean buildCardRequest(ChargerCardBean card, int type) {
        ChargerCardV2Bean request = new ChargerCardV2Bean();
        List<ChargerCardBean> cardList = new ArrayList<>();
        ChargerCardBean chargerCardBean = new ChargerCardBean();
        chargerCardBean.setCardName(card.getCardName());
        chargerCardBean.setCardNo(card.getCardNo());
        chargerCardBean.setType(type);
        cardList.add(chargerCardBean);
        request.setOperationNumber(1);
        request.setCardList(cardList);
        request.setCardAbility(7);
        // 0x44 is 68, the same per-card width (4 + 32 + 32 bytes) that parseCardChangeData steps
        // by.
        request.setSignalCardParamsLen(0x44);
        return request;
    }

    /**
     * The first card of the reply becomes the data and its getResult value becomes the response
     * code. An empty list, or a null response or data, gives a response holding a blank
     * ChargerCardBean. Data that is not a ChargerCardV2Bean throws ClassCastException.
     */
    public static ObservableSource addCardResult(BaseResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            List<ChargerCardBean> cardList = ((ChargerCardV2Bean) response.getData()).getCardList();
            if (Kits.isEmpty(cardList)) {
                return Observable.just(new BaseResponse<>(new ChargerCardBean()));
            } else {
                ChargerCardBean chargerCardBean = cardList.get(0);
                return Observable.just(new BaseResponse<>(chargerCardBean.getResult(), "", chargerCardBean));
            }
        }
        AppLogger.error(TAG, "addCard v2 error: response is null");
        return Observable.just(new BaseResponse<>(new ChargerCardBean()));
    }

    /**
     * Success means a sync result of exactly 0; any other value, or a missing response or data,
     * gives false.
     */
    public static ObservableSource cancelNotifyResult(BaseResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            boolean isSuccess = ((ChargerCardV2Bean) response.getData()).getSyncResult() == 0;
            return Observable.just(new BaseResponse<>(isSuccess));
        }
        AppLogger.error(TAG, "cancelNotify v2 error: response is null");
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * Same mapping as addCardResult, except that a null response or null data gives a BaseResponse
     * built with no data rather than one holding a blank card.
     */
    public static ObservableSource deleteCardResult(BaseResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            List<ChargerCardBean> cardList = ((ChargerCardV2Bean) response.getData()).getCardList();
            if (Kits.isEmpty(cardList)) {
                return Observable.just(new BaseResponse<>(new ChargerCardBean()));
            } else {
                ChargerCardBean chargerCardBean = cardList.get(0);
                return Observable.just(new BaseResponse<>(chargerCardBean.getResult(), "", chargerCardBean));
            }
        }
        AppLogger.error(TAG, "deleteCard v2 error: response is null");
        return Observable.just(new BaseResponse<>());
    }

    /**
     * Same mapping as addCardResult, applied to edit replies.
     */
    public static ObservableSource editCardResult(BaseResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            List<ChargerCardBean> cardList = ((ChargerCardV2Bean) response.getData()).getCardList();
            if (Kits.isEmpty(cardList)) {
                return Observable.just(new BaseResponse<>(new ChargerCardBean()));
            } else {
                ChargerCardBean chargerCardBean = cardList.get(0);
                return Observable.just(new BaseResponse<>(chargerCardBean.getResult(), "", chargerCardBean));
            }
        }
        AppLogger.error(TAG, "editCard v2 error: response is null");
        return Observable.just(new BaseResponse<>(new ChargerCardBean()));
    }

    /**
     * Blocks on blockingFirst until the source emits, then wraps that reply's card list via
     * ListResponseFactory; null data or an empty source throws, and getCardList turns that into an
     * empty list.
     */
    public static ObservableSource getCardListResult(Observable getCardListV2) throws Throwable {
        return ListResponseFactory.wrapListAsSingle(
                ((ChargerCardV2Bean) ((BaseResponse) getCardListV2.blockingFirst()).getData()).getCardList());
    }

    /**
     * The throwable is neither read nor logged; the result holds a new empty list.
     */
    public static BaseResponse emptyCardListResult(Throwable throwable) throws Throwable {
        List<ChargerCardBean> chargerCardBeans = new ArrayList<>();
        return new BaseResponse<>(chargerCardBeans);
    }

    /**
     * Offsets count from index 0 of the whole frame, command bytes included. Bytes 10–11 give a
     * length n. The card count is the 4 bytes at n + 16, cards start 6 bytes later at 68 bytes
     * each, and a 2-byte state follows. Example: n = 4 and length 164 give the count at 20–23,
     * cards from 26, at most (164 − 26) / 68 = 2 cards, and the state at 162–163.
     */
    public final BaseResponse<List<ChargerCardBean>> parseCardChangeData(byte[] data) {
        AppLogger.info(TAG, "parse510D:" + Arrays.toString(data));
        List<ChargerCardBean> cardBeanList = new ArrayList<>();
        int start = 0;
        // With fewer than 12 bytes the length field at 10–11 cannot be read, so an empty list is
        // returned and no state code is set.
        if (data.length < 12) {
            AppLogger.error(TAG, "parse510D error: data length " + data.length);
            return new BaseResponse<>(cardBeanList);
        }
        byte[] stateCodeByte = Arrays.copyOfRange(data, 10, 12);
        int stateCode = ByteUtil.bytesToInt(stateCodeByte);
        start += stateCode + 16;
        // An offset equal to the length is still accepted; copyOfRange then zero-pads the count
        // bytes.
        if (start < 0 || start > data.length) {
            AppLogger.error(TAG, "parse510D error: state code length " + stateCode);
            return new BaseResponse<>(cardBeanList);
        }
        byte[] cardNumberByte = Arrays.copyOfRange(data, start, start + 4);
        int cardNumber = ByteUtil.bytesToInt(cardNumberByte);
        // Skips the 4 count bytes plus 2 further bytes before the first card.
        start += 6;
        // Caps the declared count at the number of whole 68-byte records left, so the loop stays
        // inside data; a negative remainder gives 0.
        int maxCardNumber = Math.max(0, (data.length - start) / 68);
        if (cardNumber > maxCardNumber) {
            AppLogger.error(TAG, "parse510D error: card number " + cardNumber + " exceeds " + maxCardNumber);
            cardNumber = maxCardNumber;
        }
        for (int i = 0; i < cardNumber; i++) {
            // 每张卡：类型4字节，卡号32字节，卡名32字节
            ChargerCardBean cardBean = new ChargerCardBean();
            byte[] typeByte = Arrays.copyOfRange(data, start, start + 4);
            cardBean.setType(ByteUtil.bytesToInt(typeByte));
            start += 4;
            byte[] cardNoByte = Arrays.copyOfRange(data, start, start + 32);
            cardBean.setCardNo(new String(cardNoByte, StandardCharsets.UTF_8).trim());
            start += 32;
            byte[] cardNameByte = Arrays.copyOfRange(data, start, start + 32);
            cardBean.setCardName(new String(cardNameByte, StandardCharsets.UTF_8).trim());
            start += 32;
            cardBeanList.add(cardBean);
        }
        // If fewer than 6 bytes followed the count, start is past the end here, so min clamps it;
        // state bytes beyond the frame are zero padding.
        int stateStart = Math.min(start, data.length);
        byte[] stateByte = Arrays.copyOfRange(data, stateStart, stateStart + 2);
        int state = ByteUtil.bytesToInt(stateByte);
        AppLogger.info(TAG, "parse500D:" + state);
        return new BaseResponse<>(state, "", cardBeanList);
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearCards() {
        // The API call runs when clearCards is invoked, not on subscription, because
        // Observable.just takes an already returned value; flatMap then maps it through
        // cancelNotifyResult.
        return Observable.just(cardServiceApi.cancelNotifyV2(new ChargerCardV2Bean(), 1))
                .flatMap(ChargerCardServiceV2::cancelNotifyResult);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> removeCard(ChargerCardBean card) {
        ChargerCardV2Bean chargerCardV2Bean = buildCardRequest(card, TYPE_DELETE);
        // The card number and name are sent both inside the bean and as separate arguments.
        return Observable.just(cardServiceApi.deleteCardV2(chargerCardV2Bean, 1, 1, card.getCardNo(), card.getCardName()))
                .flatMap(ChargerCardServiceV2::deleteCardResult);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> addCard(ChargerCardBean card) {
        ChargerCardV2Bean chargerCardV2Bean = buildCardRequest(card, TYPE_ADD);
        return Observable.just(cardServiceApi.addCardV2(chargerCardV2Bean, 1, 0, card.getCardNo(), card.getCardName()))
                .flatMap(ChargerCardServiceV2::addCardResult);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> updateCard(ChargerCardBean card) {
        ChargerCardV2Bean chargerCardV2Bean = buildCardRequest(card, TYPE_EDIT);
        return Observable.just(cardServiceApi.editCardV2(chargerCardV2Bean, 1, 2, card.getCardNo(), card.getCardName()))
                .flatMap(ChargerCardServiceV2::editCardResult);
    }

    @Override
    public Observable<BaseResponse<List<ChargerCardBean>>> getCardList() {
        return Observable.just(cardServiceApi.getCardListV2(new ChargerCardV2Bean()))
                .flatMap(ChargerCardServiceV2::getCardListResult)
                .onErrorReturn(error -> emptyCardListResult((Throwable) error));
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteCards(List<ChargerCardBean> cardBeans) {
        // Sends notifyToAddCardV2 with an empty bean and maps the sync result through
        // notifyToAddCardResult; the cardBeans argument is not read.
        return Observable.just(cardServiceApi.notifyToAddCardV2(new ChargerCardV2Bean(), 0))
                .flatMap(ChargerCardServiceV2::notifyToAddCardResult);
    }

    @Override
    public LiveData<BaseResponse<List<ChargerCardBean>>> observeCardList() {
        // Resets the shared LiveData to a response holding null before returning it, so an
        // observer first sees that placeholder instead of an older list; LiveData requires
        // setValue on the main thread.
        cardListLiveData.setValue(new BaseResponse<>(null));
        return cardListLiveData;
    }

    @Override
    public void onData(byte[] bytes) {
        // Frames shorter than two bytes carry no command code and are ignored.
        if (bytes == null || bytes.length <= 1) {
            return;
        }
        byte[] header = new byte[]{bytes[0], bytes[1]};
        int res = ByteUtil.bytesToInt(header);
        // Only the card-change command is handled; other frames fall through untouched.
        if (res == BinCommandCode.CMD4_510D.code) {
            AppLogger.info(TAG, "Receive card change notification.");
            // The whole frame, header included, is passed on, because parseCardChangeData counts
            // its offsets from index 0.
            BaseResponse<List<ChargerCardBean>> response = parseCardChangeData(bytes);
            // Uses postValue rather than setValue because onData may run off the main thread.
            cardListLiveData.postValue(response);
            // Acknowledges the notification only after the parsed result has been posted.
            cardServiceApi.changeResponseV2(new ChargerCardV2Bean(), 0);
        }
    }

    /**
     * Same rule as cancelNotifyResult, applied to the notify-to-add reply: a sync result of 0
     * means true.
     */
    public static ObservableSource notifyToAddCardResult(BaseResponse response) throws Throwable {
        if (response != null && response.getData() != null) {
            boolean isSuccess = ((ChargerCardV2Bean) response.getData()).getSyncResult() == 0;
            return Observable.just(new BaseResponse<>(isSuccess));
        }
        AppLogger.error(TAG, "notifyToAddCard v2 error: response is null");
        return Observable.just(new BaseResponse<>(false));
    }
}
