package app.renbedor.api;

import androidx.lifecycle.LiveData;

import com.velrotia.app.platform.renbedor.bean.ChargerCardBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 充电桩卡接口
 *
 **/
public interface ChargerCardApi {
    /**
     * 添加卡
     *
     * @param card 卡信息
     * @return 处理结果
     */
    Observable<BaseResponse<ChargerCardBean>> addCard(ChargerCardBean card);

    /**
     * 批量删除卡
     *
     * @param cards 卡信息列表
     * @return 批量删除后结果
     */
    Observable<BaseResponse<Boolean>> deleteCards(List<ChargerCardBean> cards);

    /**
     * 删除所有卡
     *
     * @return 删除结果
     */
    Observable<BaseResponse<Boolean>> clearCards();

    /**
     * 更新卡信息
     *
     * @param card 更新卡参数
     * @return 更新卡结果
     */
    Observable<BaseResponse<ChargerCardBean>> updateCard(ChargerCardBean card);

    /**
     * 监听卡列表变化
     *
     * @return 卡列表信息
     */
    LiveData<BaseResponse<List<ChargerCardBean>>> observeCardList();

    /**
     * 删除卡
     *
     * @param card 卡信息
     * @return 删除结果
     */
    Observable<BaseResponse<ChargerCardBean>> removeCard(ChargerCardBean card);

    /**
     * 获取卡列表
     *
     * @return 卡列表
     */
    Observable<BaseResponse<List<ChargerCardBean>>> getCardList();
}
