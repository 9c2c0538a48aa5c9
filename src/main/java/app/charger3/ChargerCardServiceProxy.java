/*
 * Card management facade that forwards each ChargerCardApi call to one of two implementations,
 * chosen per call from BinCapabilityCache.isVersion1Supported: when that reports true the
 * ChargerCardServiceV2 instance handles the call, otherwise ChargerCardService does. Both are
 * built in the constructor from the same connector and live as long as the proxy.
 */
package app.charger3;

import androidx.lifecycle.LiveData;

import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.renbedor.api.ChargerCardApi;
import app.bin.BinCapabilityCache;
import app.live.ServiceConnector;

/**
 * 刷卡管理
 */
public class ChargerCardServiceProxy implements ChargerCardApi {
    public final ChargerCardApi realCardService;
    public final ChargerCardApi demoCardService;

    public ChargerCardServiceProxy(ServiceConnector connector) {
        // Constructing ChargerCardService registers it as a BinClient listener, so it keeps
        // receiving packets even while the other service is selected.
        this.realCardService = new ChargerCardService(connector);
        this.demoCardService = new ChargerCardServiceV2(connector);
    }

    @Override
    public Observable<BaseResponse<List<ChargerCardBean>>> getCardList() {
        return selectCardService().getCardList();
    }

    @Override
    public LiveData<BaseResponse<List<ChargerCardBean>>> observeCardList() {
        return selectCardService().observeCardList();
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> addCard(ChargerCardBean cardBean) {
        return selectCardService().addCard(cardBean);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> removeCard(ChargerCardBean cardBean) {
        return selectCardService().removeCard(cardBean);
    }

    @Override
    public Observable<BaseResponse<ChargerCardBean>> updateCard(ChargerCardBean cardBean) {
        return selectCardService().updateCard(cardBean);
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteCards(List<ChargerCardBean> cardBeans) {
        return selectCardService().deleteCards(cardBeans);
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearCards() {
        return selectCardService().clearCards();
    }

    /**
     * The check runs on every call, so a capability change takes effect on the next request; an
     * Observable or LiveData already returned stays tied to the service that produced it.
     */
    public final ChargerCardApi selectCardService() {
        if (BinCapabilityCache.isVersion1Supported()) {
            return demoCardService;
        } else {
            return realCardService;
        }
    }
}
