/*
 * Implements ChargerCardApi by sending each card operation to one of two backends, chosen on every
 * call. When BinCapabilityCache reports version 1 support, the ChargerCardServiceV2 wrapper
 * handles it; otherwise the raw BinCardServiceApi proxy is called with fixed mode arguments.
 * Deleting cards on the version 1 path also starts a background poll. The poll re-reads the card
 * list and, once its size differs from the list passed in, posts it to cardListLiveData, which
 * observeCardList hands out.
 */
package app.charger2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bin.BinCapabilityCache;
import app.charger3.ChargerCardServiceV2;
import app.renbedor.api.ChargerCardApi;
import app.log.AppLogger;

import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinCardServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 充电卡服务适配
 */
public class ChargeCardModbusAdapterService implements ChargerCardApi {
    public static final String TAG = "ChargeCardModbusAdapterService";

    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public final ChargerCardServiceV2 cardServiceProxy;
    public final BinCardServiceApi cardServiceApi;
    /**
     * Stop flag for the compare poll, shared by every poll this instance starts: startCompareTask
     * clears it, compareCardList sets it on a size change, and isWithinCompareWindow reads it
     * before each tick.
     */
    public final AtomicBoolean compareDone = new AtomicBoolean(false);

    /**
     * 充电卡列表实时数据监听
     */
    public final MutableLiveData<BaseResponse<List<ChargerCardBean>>> cardListLiveData = new MutableLiveData<>();

    /**
     *  构造函数
     */
    public ChargeCardModbusAdapterService(ModbusTransformConnector connector) {
        // The wrapper built next takes this same proxy, so both backends send their calls through
        // one object.
        this.cardServiceApi = connector.getTransformManager().createProxy(BinCardServiceApi.class);
        cardServiceProxy = new ChargerCardServiceV2(cardServiceApi);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> addCard(ChargerCardBean cardBean) {
        if (BinCapabilityCache.isVersion1Supported()) {
            return cardServiceProxy.addCard(cardBean);
        } else {
            return cardServiceApi.addCard(MODE_ONE, MODE_ONE, cardBean.getCardNo(), cardBean.getCardName());
        }
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> removeCard(ChargerCardBean cardBean) {
        if (BinCapabilityCache.isVersion1Supported()) {
            return cardServiceProxy.removeCard(cardBean);
        } else {
            return cardServiceApi.deleteCard(MODE_ONE, 0, cardBean.getCardNo(), cardBean.getCardName());
        }
    }

    /**
     * 更新充电卡
     */
    @Override
    public Observable<BaseResponse<ChargerCardBean>> updateCard(ChargerCardBean cardBean) {
        if (BinCapabilityCache.isVersion1Supported()) {
            return cardServiceProxy.updateCard(cardBean);
        } else {
            return cardServiceApi.editCard(MODE_ONE, MODE_TWO, cardBean.getCardNo(), cardBean.getCardName());
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteCards(List<ChargerCardBean> cardBeans) {
        if (BinCapabilityCache.isVersion1Supported()) {
            // The poll starts when this method is called, whether or not the returned Observable
            // is subscribed, and uses the passed list's size as its baseline.
            startCompareTask(cardBeans);
            return cardServiceProxy.deleteCards(cardBeans);
        } else {
            return cardServiceApi.notifyToAddCard(MODE_ZERO);
        }
    }

    public final void compareCardList(List<ChargerCardBean> cardBeans, Long interval) throws Throwable {
        // Blocks the poll thread until getCardList emits its first response; an exception here
        // goes to the poll's error consumer, which logs it, and the poll ends.
        BaseResponse<List<ChargerCardBean>> baseResponse = this.getCardList().blockingFirst();
        List<ChargerCardBean> cardList = baseResponse.getData();

        // A null list on either side counts as size 0, so a null query result against a two-card
        // baseline (0 vs 2) counts as a change.
        int afterSize = 0, beforeSize = 0;
        if (cardList != null) {
            afterSize = cardList.size();
        }
        if (cardBeans != null) {
            beforeSize = cardBeans.size();
        }
        AppLogger.info(TAG, "startCompareCardTask:interval:" + interval
                + ",query size:" + afterSize
                + ",original size:" + beforeSize);

        if (afterSize != beforeSize) {
            // postValue is used because the poll runs off the main thread; setting the flag makes
            // the next takeWhile check end the poll.
            cardListLiveData.postValue(new BaseResponse<>(cardList));
            compareDone.set(true);
        }
    }

    // 每2秒重新查询卡列表，直到数量变化或超过10次
    public final void startCompareTask(List<ChargerCardBean> cardBeans) {
        compareDone.set(false);
        // The first query runs 3 s after start, then one every 2 s. Ticks 0 to 9 pass the window
        // check, so there are at most ten queries, the last at 3 + 9 × 2 = 21 s.
        Observable.interval(3L, 2L, TimeUnit.SECONDS)
                .takeWhile(this::isWithinCompareWindow)
                .subscribe(interval -> {
                    compareCardList(cardBeans, interval);
                }, new CompareTaskErrorLogger());
    }

    public static void logCompareError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("startCompareCardTask:error found.")));
    }

    public final boolean isWithinCompareWindow(Long interval) {
        return !compareDone.get() && interval < 10L;
    }

    /**
     * 获取充电卡列表
     */
    @Override
    public Observable<BaseResponse<List<ChargerCardBean>>> getCardList() {
        if (BinCapabilityCache.isVersion1Supported()) {
            return cardServiceProxy.getCardList();
        } else {
            return cardServiceApi.getCardList();
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearCards() {
        if (BinCapabilityCache.isVersion1Supported()) {
            return cardServiceProxy.clearCards();
        } else {
            return cardServiceApi.cancelNotify(MODE_ONE);
        }
    }

    /**
     * 监听充电卡列表
     */
    @Override
    public LiveData<BaseResponse<List<ChargerCardBean>>> observeCardList() {
        // setValue must run on the main thread. It resets the stream to a response with null data,
        // so observers first see that instead of a list posted by an earlier poll.
        cardListLiveData.setValue(new BaseResponse<List<ChargerCardBean>>(null));
        return cardListLiveData;
    }
}
