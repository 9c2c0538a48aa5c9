/*
 * Implements ChargerApi over a binary charging protocol. Each call fills a protocol bean, sends it
 * through binChargeServiceApi and maps the reply bean back to a BaseResponse. Configuration and
 * queries share buildOrderlyChargingBean, which sets the device code, gun number, account and a
 * running data length that later steps extend per feature type. Charge records are downloaded only
 * when the device reports pending logs; ChargeRecordCallback then emits through
 * chargeRecordEmitter, so that field and liveBinFileHelper are shared state that
 * resetChargeRecordRequest and releaseFileHelper clear. Stopping answers from the device's
 * CMD4_5105 report, not from the send result.
 */
package app.charger3;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.renbedor.bean.ChargingInformationBean;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.StartChargeV2Bean;
import com.velrotia.app.platform.renbedor.bean.StopChargeV2Bean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5105Parser;

import app.renbedor.api.ChargerApi;
import app.viewmodel.ResponseFactory;
import app.live.ServiceConnector;
import app.bin.helper.LiveBinDownloadHelper;
import app.bin.BinCapabilityCache;
import app.bin.protocol.BinCommandCode;
import app.charge.signal.LiveChargingDataHelper;
import app.charge.signal.CommandTimeoutWaiter;
import app.charge.signal.ChargerRecordParsingHelper;
import app.connector2.AbstractServiceConnector;
import app.log.AppLogger;
import app.certificate.LogListHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ChargerDeviceBinServiceV2 implements ChargerApi {
    public static final String TAG_NAME = "ChargerDeviceBinServiceV2";

    /**
     * Created from the connector's service factory, or supplied directly by the second
     * constructor.
     */
    public final BinChargeServiceApi binChargeServiceApi;
    /**
     * Stays null when the service is built from a BinChargeServiceApi alone; getUserName then
     * falls back to getDefaultLoginName, and getRecordDataAsync passes the value unchanged to the
     * download helper.
     */
    public ServiceConnector connector;

    /**
     * Set on each subscription to a charge-record Observable; ChargeRecordCallback emits into it,
     * and resetChargeRecordRequest completes and clears it.
     */
    public ObservableEmitter<BaseResponse<MonthRecordPageBean>> chargeRecordEmitter;

    /**
     * Non-null from the start of a record download until the callback releases it or a new request
     * resets it; resetChargeRecordRequest uses its presence to tell that an earlier request is
     * still running.
     */
    public LiveBinDownloadHelper liveBinFileHelper;

    public ChargerDeviceBinServiceV2(ServiceConnector connector) {
        this.connector = connector;
        binChargeServiceApi = connector.getServiceFactory().create(BinChargeServiceApi.class);
    }

    public ChargerDeviceBinServiceV2(BinChargeServiceApi binChargeServiceApi) {
        this.binChargeServiceApi = binChargeServiceApi;
    }

    /**
     * 下发充电配置
     *
     * @param chargerConfigBean 充电配置
     * @return 请求执行结果
     */
    @Override
    public Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean chargerConfigBean) {
        // Capability 34 is passed to dealTimedCharging, where it sets each timed entry's length
        // and the timed-charging mode.
        boolean isSupportMaxPower = BinCapabilityCache.isCapabilitySupported(34);
        int featureType = chargerConfigBean.getFeatureType();
        AppLogger.info(TAG_NAME, "configFeature isSupportMaxPower = " + isSupportMaxPower + " featureType = "
            + featureType);

        // 账号固定设置APP当前用户的名称
        chargerConfigBean.setAccountId(getUserName());
        // 将实体类转换成协议相关的实体类
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = buildOrderlyChargingBean(chargerConfigBean);
        // The account length inside the data length comes from the current user's name set just
        // above, so the caller's own account id never reaches the device.
        chargerOrderlyChargingBean.setConfigurationType(featureType);
        // Type 1 adds the timed entries, type 0 adds the authentication switch plus 12 bytes, and
        // type 3 goes to dealNextTripCharging, which only logs; any other type is sent with the
        // common fields only.
        if (featureType == 1) {
            // 开关有效性设置
            chargerOrderlyChargingBean.setTimedChargingSwitch(chargerConfigBean.getFeatureSwitch());
            // 配置类型为定时充电分段处理
            dealTimedCharging(isSupportMaxPower, chargerOrderlyChargingBean, chargerConfigBean);
        } else if (featureType == 0) {
            chargerOrderlyChargingBean.setDataLength(chargerOrderlyChargingBean.getDataLength()
                + 12);
            chargerOrderlyChargingBean.setAuthenticationSwitch(chargerConfigBean.getFeatureSwitch());
        } else if (featureType == 3) {
            // 预约充电分段处理
            dealNextTripCharging(isSupportMaxPower, chargerOrderlyChargingBean, chargerConfigBean);
        } else {
            AppLogger.info(TAG_NAME, "configFeature do nothing.");
        }
        // The reply is mapped the same way for every feature type; only the identifiers and the
        // configuration code come back.
        return binChargeServiceApi.requestFunctionParamConfiguration(chargerOrderlyChargingBean)
            .map(ChargerDeviceBinServiceV2::buildConfigFeatureResponse);
    }

    /**
     * Starts from code -1 and returns that with no data when the reply has no bean; otherwise the
     * gun number is parsed back from its string form, a device code or account that isEmptySting
     * rejects becomes "", and the reply's code is copied.
     */
    static BaseResponse<ChargerConfigBean> buildConfigFeatureResponse(
        BaseResponse<ChargerOrderlyChargingBean> baseResponse) {
        BaseResponse<ChargerConfigBean> response = ResponseFactory.createResponse(-1);
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = baseResponse.getData();
        if (chargerOrderlyChargingBean == null) {
            AppLogger.error(TAG_NAME,
                "configFeature requestFunctionParamConfiguration orderlyChargingBean = null.");
            return response;
        }
        String chargingDeviceCode = chargerOrderlyChargingBean.getChargingDeviceCode();
        String accountId = chargerOrderlyChargingBean.getAccountId();
        ChargerConfigBean chargerConfigBean = new ChargerConfigBean();
        chargerConfigBean.setChargingDeviceCode(StringUtils.isEmptySting(chargingDeviceCode) ? "" : chargingDeviceCode);
        chargerConfigBean.setGunNumber(Kits.parseInt(chargerOrderlyChargingBean.getChargingGunNo()));
        chargerConfigBean.setAccountId(StringUtils.isEmptySting(accountId) ? "" : accountId);
        chargerConfigBean.setConfigResult(chargerOrderlyChargingBean.getConfigurationCode());
        response.setData(chargerConfigBean);
        response.setCode(baseResponse.getCode());
        return response;
    }

    /**
     * 查询充电配置
     *
     * @param chargerConfigBean 查询请求表相关数据
     * @return 请求执行结果
     */
    @Override
    public Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean chargerConfigBean) {
        // 填充请求查询信息
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = buildOrderlyChargingBean(chargerConfigBean);
        // 需要查询配置的类型
        chargerOrderlyChargingBean.setQueryType(chargerConfigBean.getFeatureType());
        // 针对上述两个条件长度的处理
        chargerOrderlyChargingBean.setDataLength(chargerOrderlyChargingBean.getDataLength()
            + 4);
        // Unlike configFeature, the account here is whatever the caller's bean holds, and the 4
        // added bytes cover the query type; for example, device code "C01" and account "User" give
        // 3 + 6 + 4 = 13, then 17.
        return binChargeServiceApi.requestFunctionParameterQuery(chargerOrderlyChargingBean)
            .map(this::buildChargerConfigResponse);
    }

    /**
     * 确认权限
     *
     * @param gunNumber 枪号
     * @param startRole 运行角色
     * @return 请求执行结果
     */
    @Override
    public Observable<BaseResponse<Integer>> confirmPermissions(int gunNumber, int startRole) {
        // The device code stays unset, so its length counts as zero; for user "Admin",
        // buildOrderlyChargingBean gives 0 + 6 + 5 = 11, and adding Integer.BYTES makes 15.
        ChargerConfigBean chargerConfigBean = new ChargerConfigBean();
        chargerConfigBean.setGunNumber(gunNumber);
        // 账号固定设置APP当前用户的名称
        chargerConfigBean.setAccountId(getUserName());
        // 将实体类转换成协议相关的实体类，此处已包含数据
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = buildOrderlyChargingBean(chargerConfigBean);
        // 设置启动角色
        chargerOrderlyChargingBean.setAuthenticationMode(startRole);
        // 加上启动角色字段的长度
        chargerOrderlyChargingBean.setDataLength(chargerOrderlyChargingBean.getDataLength() + Integer.BYTES);
        return binChargeServiceApi.requestAuthenticationConfirmation(chargerOrderlyChargingBean)
            .map(ChargerDeviceBinServiceV2::buildPermissionResponse);
    }

    static BaseResponse<Integer> buildPermissionResponse(
        BaseResponse<ChargerOrderlyChargingBean> baseResponse) {
        // Defaults are code -1 and data 1, returned only when baseResponse or its data is null.
        BaseResponse<Integer> response = ResponseFactory.createResponse(-1);
        response.setData(1);
        if (baseResponse == null) {
            AppLogger.error(TAG_NAME, "confirmPermissions authenticationResult baseResponse = null.");
            return response;
        }
        ChargerOrderlyChargingBean authenticationData = baseResponse.getData();
        if (authenticationData == null) {
            AppLogger.error(TAG_NAME, "confirmPermissions authenticationResult data = null.");
            return response;
        }
        int authenticationResponseCode = authenticationData.getAuthenticationResponseCode();
        AppLogger.info(TAG_NAME, "confirmPermissions authenticationResult = " + authenticationResponseCode);
        // Code 0 is set only here, and the device's authentication code replaces the default data
        // value 1.
        response.setCode(0);
        response.setData(authenticationResponseCode);
        return response;
    }

    /**
     * 先判断是否有充电记录, 再决定是否下载记录文件
     *
     * @param queryParam 查询参数
     * @return 充电记录
     */
    @Override
    public Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> queryParam) {
        // The pending-log check and the reset run when this method is called, while the download
        // starts only when the returned Observable is subscribed.
        AppLogger.info(TAG_NAME, "getChargeRecord v2 method executing.");

        // 询问是否存在记录, 不存在则返回空数据
        if (!ChargerRecordParsingHelper.isLogSyncPending(binChargeServiceApi, 135)) {
            AppLogger.info(TAG_NAME, "getChargeRecord v2 return no data.");
            return Observable.just(ChargerRecordParsingHelper.createEmptyRecordPageResponse());
        }

        // 如果请求过程中存在未结束的请求，则释放资源，重新发起请求
        resetChargeRecordRequest();
        // Each subscription stores its own emitter and starts its own download through
        // getRecordDataAsync.
        return Observable.create(emitter -> getRecordDataAsync(emitter, queryParam));
    }

    @Override
    public Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber, String orderNumber,
                                                                                        String startReason) {
        StartChargeV2Bean startChargeV2Bean = new StartChargeV2Bean();
        startChargeV2Bean.setGunNumber(chargeGunNumber);
        startChargeV2Bean.setOrderSerial(orderNumber);
        String userName = getUserName();
        startChargeV2Bean.setAccountId(userName);
        // The length is the name's char count, or 0 when the name is empty; for example, "Admin"
        // gives 5.
        int strLength = StringUtils.isEmptySting(userName) ? 0 : userName.length();
        startChargeV2Bean.setAccountIdLen(strLength);
        startChargeV2Bean.setStartReason(Kits.parseInt(startReason));
        // prepareStartChargingV2 runs while this method executes, before anyone subscribes; the
        // Observable only carries the response it already returned into buildPrepareStartResponse.
        return Observable.just(binChargeServiceApi.prepareStartChargingV2(startChargeV2Bean))
            .flatMap(ChargerDeviceBinServiceV2::buildPrepareStartResponse);
    }

    /**
     * A reply without a bean becomes code -1 with an empty message; otherwise the start result,
     * order serial and gun number are copied into a response built from that data.
     */
    static ObservableSource<BaseResponse<PrepareChargingStartResponse>> buildPrepareStartResponse(
        BaseResponse<StartChargeV2Bean> baseResponse) {
        PrepareChargingStartResponse prepareChargingStartResponse = new PrepareChargingStartResponse();
        StartChargeV2Bean startChargeV2Bean = baseResponse.getData();
        if (startChargeV2Bean == null) {
            AppLogger.error(TAG_NAME, "prepareStartCharging:error,response is null");
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        prepareChargingStartResponse.setResult(startChargeV2Bean.getStartResult());
        prepareChargingStartResponse.setOrderNumber(startChargeV2Bean.getOrderSerial());
        prepareChargingStartResponse.setChargeGunNumber(startChargeV2Bean.getGunNumber());
        return Observable.just(new BaseResponse<>(prepareChargingStartResponse));
    }

    @Override
    public Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber, String orderNumber,
        String chargeNumber) {
        StopChargeV2Bean stopChargeBean = new StopChargeV2Bean();
        stopChargeBean.setGunNumber(chargeGunNumber);
        stopChargeBean.setOrderSerial(orderNumber);
        stopChargeBean.setChargeSerial(chargeNumber);
        // Nothing is sent until subscription, and the emitter then gets its single result from the
        // wait in stopChargingAndReport.
        return Observable.create(emitter -> stopChargingAndReport(stopChargeBean, emitter));
    }

    /**
     * 查询充电信息
     *
     * @param gunNumber 枪号
     * @return 充电信息
     */
    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int gunNumber) {
        ChargingInformationBean chargingInformationBean = new ChargingInformationBean();
        chargingInformationBean.setGunNumber(gunNumber);
        return binChargeServiceApi.queryChargingInformationV2(chargingInformationBean)
            .flatMap(ChargerDeviceBinServiceV2::buildChargingStatusResponse);
    }

    /**
     * A reply without data becomes code -1 with an empty message.
     */
    static ObservableSource<BaseResponse<ChargingStatusInfo>> buildChargingStatusResponse(
        BaseResponse<ChargingInformationBean> baseResponse) {
        ChargingStatusInfo chargingStatusInfo = new ChargingStatusInfo();
        ChargingInformationBean data = baseResponse.getData();
        if (data == null) {
            AppLogger.error(TAG_NAME, "queryChargingRecord:error,response data is null");
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        chargingStatusInfo.setChargingStatus(data.getGunStatus());
        // Capacity, current and power are multiplied by 1000 and cut toward zero by the int cast;
        // for example, a capacity of 12.3456 becomes 12345.
        chargingStatusInfo.setChargedDegree((int) (data.getChargingCapacity() * 1000.0F));
        chargingStatusInfo.setCurrent((int) (data.getCurrentA() * 1000.0F));
        chargingStatusInfo.setPower((int) (data.getPower() * 1000.0F));
        chargingStatusInfo.setChargedDuration(data.getChargingDuration());
        return Observable.just(new BaseResponse<>(chargingStatusInfo));
    }

    /**
     * 组装有序充电的指令
     *
     * @param chargerConfigBean 充电实体配置类
     * @return 有序充电实体类
     */
    private ChargerOrderlyChargingBean buildOrderlyChargingBean(ChargerConfigBean chargerConfigBean) {
        ChargerOrderlyChargingBean bean = new ChargerOrderlyChargingBean();
        String chargingDeviceCode = chargerConfigBean.getChargingDeviceCode();
        // An empty device code counts as length 0 but is still stored as given; both lengths are
        // String char counts.
        int chargingDeviceCodeLength = StringUtils.isEmptySting(chargingDeviceCode) ? 0 : chargingDeviceCode.length();
        bean.setChargingDeviceCodeLength(chargingDeviceCodeLength);
        bean.setChargingDeviceCode(chargingDeviceCode);
        bean.setChargingGunNo(String.valueOf(chargerConfigBean.getGunNumber()));
        String accountId = chargerConfigBean.getAccountId();
        int accountIdLength = StringUtils.isEmptySting(accountId) ? 0 : accountId.length();
        bean.setAccountIdLength(accountIdLength);
        bean.setAccountId(accountId);
        // The data length is device-code chars + 6 + account chars, so "C01" and "User" give 13;
        // each caller then adds the bytes of the fields it appends.
        bean.setDataLength(chargingDeviceCodeLength
            + 6
            + accountIdLength);
        return bean;
    }

    /**
     * Each appointment becomes one timed entry in the same order, with its max power going to the
     * charging max power field; a list that CollectionUtil.isEmpty rejects is logged and answered
     * through LogListHelper.logAndNewList.
     */
    public final List<ChargerOrderlyChargingBean.TimedChargingBean> buildTimedChargingBeanList(
        ChargerConfigBean chargerConfigBean) {
        List<ChargerConfigBean.AppointChargingBean> appointList = chargerConfigBean.getAppoints();
        if (CollectionUtil.isEmpty(appointList)) {
            return LogListHelper.logAndNewList(TAG_NAME,
                new Object[]{"getTimedChargingBeanList appointList = null."});
        }
        List<ChargerOrderlyChargingBean.TimedChargingBean> chargingBeanList = new ArrayList<>();
        appointList.forEach(appointChargingBean -> {
            ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean = new ChargerOrderlyChargingBean.TimedChargingBean();
            timedChargingBean.setStartTime(appointChargingBean.getStartTime());
            timedChargingBean.setEndTime(appointChargingBean.getEndTime());
            timedChargingBean.setOperationType(appointChargingBean.getOperationType());
            timedChargingBean.setSerialNumber(appointChargingBean.getSerialNumber());
            timedChargingBean.setChargingMode(appointChargingBean.getChargingMode());
            timedChargingBean.setEnabled(appointChargingBean.getEnabled());
            timedChargingBean.setCyclic(appointChargingBean.getCyclic());
            timedChargingBean.setCyclePeriod(appointChargingBean.getCyclePeriod());
            timedChargingBean.setChargingMaxPower(appointChargingBean.getMaxPower());
            chargingBeanList.add(timedChargingBean);
        });
        return chargingBeanList;
    }

    /**
     * 处理预约充电配置项
     *
     * @param isSupportMaxPower 判断是否需要携带充电最大功率
     * @param chargerOrderlyChargingBean 有序充电消息内容
     * @param chargerConfigBean 充电配置实体
     */
    public final void dealNextTripCharging(boolean isSupportMaxPower, ChargerOrderlyChargingBean chargerOrderlyChargingBean,
        ChargerConfigBean chargerConfigBean) {
        // Only logs, so feature type 3 is sent with the lengths from buildOrderlyChargingBean plus
        // the configuration type.
        AppLogger.info(TAG_NAME, "dealNextTripCharging.");
    }

    /**
     * 预约充电配置解析
     *
     * @param chargerOrderlyChargingBean 有序充电消息内容
     */
    public final void buildNextTripCharging(ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        // Only logs, so a type 3 query reply leaves the returned ChargerConfigBean with the common
        // fields and the feature type.
        AppLogger.info(TAG_NAME, "buildNextTripCharging.");
    }

    /**
     * 处理定时充电配置项
     *
     * @param isSupportMaxPower 判断是否支持保存定时充电的最大功率
     * @param chargerOrderlyChargingBean 有序充电消息内容
     * @param chargerConfigBean 充电配置实体
     */
    public final void dealTimedCharging(boolean isSupportMaxPower, ChargerOrderlyChargingBean chargerOrderlyChargingBean,
        ChargerConfigBean chargerConfigBean) {
        AppLogger.info(TAG_NAME, "dealTimedCharging start.");
        // 单条定时配置的长度, 支持最大充电功率时多4个字节
        int configurationTypeLength = isSupportMaxPower
            ? 4 + 12
            : 12;
        chargerOrderlyChargingBean.setConfigurationTypeLength(configurationTypeLength);

        // The 8 bytes are added to the length built so far; the result is both the
        // timing-parameter length and the first part of the final data length.
        int timingParametersDataLength = chargerOrderlyChargingBean.getDataLength() + 8;
        chargerOrderlyChargingBean.setTimingParametersDataLength(timingParametersDataLength);
        List<ChargerConfigBean.AppointChargingBean> appointList = chargerConfigBean.getAppoints();
        int appointCount = 0;
        // appointCount comes from the same list that buildTimedChargingBeanList copies, so the
        // length matches the entries sent; an empty list sends no entries and a configuration
        // length of 16.
        if (!CollectionUtil.isEmpty(appointList)) {
            appointCount = appointList.size();
            chargerOrderlyChargingBean.setTimedChargingBeanList(buildTimedChargingBeanList(chargerConfigBean));
        } else {
            chargerOrderlyChargingBean.setTimedChargingBeanList(new ArrayList<>());
        }
        // For example, a base length of 14, max power supported and two appointments give a timing
        // length of 22, a configuration length of 16 + 16 × 2 = 48 and a data length of 70;
        // without max power the entries are 12 bytes, giving 40 and 62.
        int configurationDataLength = 16 + configurationTypeLength * appointCount;
        chargerOrderlyChargingBean.setConfigurationDataLength(configurationDataLength);

        // The mode follows the entry length chosen above: 15 with 16-byte entries and 7 with
        // 12-byte entries.
        chargerOrderlyChargingBean.setTimedChargingMode(isSupportMaxPower ? 15 : 7);
        chargerOrderlyChargingBean.setDataLength(timingParametersDataLength + configurationDataLength);
        AppLogger.info(TAG_NAME, "dealTimedCharging end.");
    }

    public final String getDefaultLoginName() {
        // Reads the stored login name under "PARAM_KEY_5", with an empty string as the default.
        String sunLoginName = ContProviderUtils.get("PARAM_KEY_5", "");
        if (StringUtils.isEmptySting(sunLoginName)) {
            AppLogger.info(TAG_NAME, "getDefaultLoginName sunLoginName is empty.");
            return "";
        }
        AppLogger.info(TAG_NAME, "getDefaultLoginName sunLoginName = " + AppLogger.maskText(sunLoginName));
        // Only the first character is upper-cased, using the English locale so the result does not
        // depend on the device language; "admin" becomes "Admin", and a one-letter name stays one
        // letter.
        return sunLoginName.substring(0, 1).toUpperCase(Locale.ENGLISH)
            + sunLoginName.substring(1);
    }

    /**
     * Falls back to the stored login name only when there is no connector or no user data; a
     * connector whose user name is empty gives "" instead.
     */
    public final String getUserName() {
        AbstractServiceConnector binServiceConnector = connector;
        if (binServiceConnector == null) {
            AppLogger.error(TAG_NAME, "getUserName mBinServiceConnector = null, default return user name is user.");
            return getDefaultLoginName();
        }
        UserParam userParam = binServiceConnector.getUserParam();
        if (userParam == null) {
            AppLogger.error(TAG_NAME, "getUserName userParam = null, default return user name is user.");
            return getDefaultLoginName();
        }
        String userName = userParam.getUserName();
        AppLogger.info(TAG_NAME, "getUserName userName = " + AppLogger.maskText(userName));
        return StringUtils.isEmptySting(userName) ? "" : userName;
    }

    private BaseResponse<ChargerConfigBean> buildChargerConfigResponse(
        BaseResponse<ChargerOrderlyChargingBean> baseResponse) {
        // Copies the reply's code and hands its bean straight to buildChargerConfigBean.
        BaseResponse<ChargerConfigBean> response = new BaseResponse<>();
        response.setData(buildChargerConfigBean(baseResponse.getData()));
        response.setCode(baseResponse.getCode());
        return response;
    }

    /**
     * 构造充电实体配置类
     *
     * @param chargerOrderlyChargingBean 有序充电实体类
     * @return 充电实体配置类
     */
    public final ChargerConfigBean buildChargerConfigBean(ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        ChargerConfigBean bean = new ChargerConfigBean();
        bean.setChargingDeviceCode(StringUtils.isEmptySting(chargerOrderlyChargingBean.getChargingDeviceCode())
            ? "" : chargerOrderlyChargingBean.getChargingDeviceCode());
        bean.setGunNumber(Kits.parseInt(chargerOrderlyChargingBean.getChargingGunNo()));
        bean.setAccountId(
            StringUtils.isEmptySting(chargerOrderlyChargingBean.getAccountId()) ? "" : chargerOrderlyChargingBean
                .getAccountId());
        bean.setQueryTypeLength(chargerOrderlyChargingBean.getQueryTypeLength());
        int queryType = chargerOrderlyChargingBean.getQueryType();
        bean.setFeatureType(queryType);
        // For type 0, authentication codes 0 and 1 give config result 0 and any other code gives
        // -1, and the raw code also becomes the feature switch; for example, code 2 gives result
        // -1 and switch 2.
        if (queryType == 0) {
            int authenticationResponseCode = chargerOrderlyChargingBean.getAuthenticationResponseCode();
            AppLogger.info(TAG_NAME,
                "buildChargerConfigBean authenticationResponseCode = " + authenticationResponseCode);
            bean.setAuthenticationCode(authenticationResponseCode);
            bean.setConfigResult(authenticationResponseCode == 0 || authenticationResponseCode == 1 ? 0 : -1);
            bean.setFeatureSwitch(authenticationResponseCode);
        } else if (queryType == 1) {
            // Type 1 turns the timed entries back into appointments and reports the timed-charging
            // switch; type 3 only logs, and other types keep just the common fields.
            bean.setAppoints(buildAppointList(chargerOrderlyChargingBean));
            bean.setFeatureSwitch(chargerOrderlyChargingBean.getTimedChargingSwitch());
        } else if (queryType == 3) {
            buildNextTripCharging(chargerOrderlyChargingBean);
        } else {
            AppLogger.info(TAG_NAME, "buildChargerConfigBean do nothing.");
        }
        return bean;
    }

    public final List<ChargerConfigBean.AppointChargingBean> buildAppointList(
        ChargerOrderlyChargingBean chargerOrderlyChargingBean) {
        List<ChargerOrderlyChargingBean.TimedChargingBean> chargingBeanList =
            chargerOrderlyChargingBean.getTimedChargingBeanList();
        // A list that CollectionUtil.isEmpty rejects is logged and answered through
        // LogListHelper.logAndNewList; otherwise the order of the reply is kept.
        if (CollectionUtil.isEmpty(chargingBeanList)) {
            return LogListHelper.logAndNewList(TAG_NAME,
                new Object[]{"buildTimedChargingData chargingBeanList = null."});
        }
        return chargingBeanList.stream()
            .map((Function<ChargerOrderlyChargingBean.TimedChargingBean, ChargerConfigBean.AppointChargingBean>)
                new TimedChargingConverter())
            .collect(Collectors.toList());
    }

    /**
     * Reverses the copy in buildTimedChargingBeanList, except that the operation type is not
     * carried back.
     */
    public static ChargerConfigBean.AppointChargingBean toAppointChargingBean(
        ChargerOrderlyChargingBean.TimedChargingBean timedChargingBean) {
        ChargerConfigBean.AppointChargingBean appointChargingBean =
            new ChargerConfigBean.AppointChargingBean();
        appointChargingBean.setStartTime(timedChargingBean.getStartTime());
        appointChargingBean.setEndTime(timedChargingBean.getEndTime());
        appointChargingBean.setEnabled(timedChargingBean.getEnabled());
        appointChargingBean.setMaxPower(timedChargingBean.getChargingMaxPower());
        appointChargingBean.setCyclic(timedChargingBean.getCyclic());
        appointChargingBean.setCyclePeriod(timedChargingBean.getCyclePeriod());
        appointChargingBean.setChargingMode(timedChargingBean.getChargingMode());
        appointChargingBean.setSerialNumber(timedChargingBean.getSerialNumber());
        return appointChargingBean;
    }

    /**
     * 下发停止充电指令，并等待设备上报停止结果
     */
    public final void stopChargingAndReport(StopChargeV2Bean stopChargeBean,
        ObservableEmitter<BaseResponse<ChargingStopResponse>> emitter) throws Throwable {
        // Each call makes a fresh helper with the CMD4_5105 parser, and the waiter starts before
        // the stop command is sent, so a report that comes back at once still reaches
        // emitStopResponse.
        LiveChargingDataHelper helper = new LiveChargingDataHelper();
        BinCommandCode binCommandCode = BinCommandCode.CMD4_5105;
        helper.registerParser(binCommandCode, new Bin4Cmd5105Parser());
        CommandTimeoutWaiter waiter = new CommandTimeoutWaiter();
        waiter.start(helper, binCommandCode, data -> emitStopResponse(emitter, data));
        // The result of the send itself is dropped; the emitter gets its answer only through the
        // waiter's callback.
        binChargeServiceApi.stopChargingV2(stopChargeBean).subscribe();
    }

    /**
     * A StopChargeV2Bean gives code 0 with its stop result and is passed to
     * stopChargingResultReportV2; any other value, including null, gives code 1000 with a
     * no-response message. Either way the emitter gets one item and then completes.
     */
    public final void emitStopResponse(ObservableEmitter<BaseResponse<ChargingStopResponse>> emitter, Object data) {
        BaseResponse<ChargingStopResponse> baseResponse = new BaseResponse<>();
        if (data instanceof StopChargeV2Bean) {
            StopChargeV2Bean stopChargeBean = (StopChargeV2Bean) data;
            ChargingStopResponse chargingStopResponse = new ChargingStopResponse();
            chargingStopResponse.setStopResult(stopChargeBean.getStopResult());
            baseResponse.setData(chargingStopResponse);
            baseResponse.setCode(0);
            binChargeServiceApi.stopChargingResultReportV2(stopChargeBean);
        } else {
            AppLogger.error(TAG_NAME, "stopCharging: there is no response.");
            baseResponse.setCode(1000);
            baseResponse.setMsg("Device is no response.");
        }
        emitter.onNext(baseResponse);
        emitter.onComplete();
    }

    private void getRecordDataAsync(ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter, Map<String, Object> params) {
        AppLogger.info(TAG_NAME, "getChargeRecord v2 Observable create emitterV2.");
        // The emitter is stored before the download starts, so ChargeRecordCallback finds it in
        // this field when it reports.
        chargeRecordEmitter = emitter;
        // 事件触发后立即开始下载, 下载完成后会回调给emitter
        LiveBinDownloadHelper.DownloadListener downloadListener = new ChargeRecordCallback(this, params);
        // The helper gets the file-transfer packet for log 135, the same number that
        // getChargeRecord checks for pending logs.
        liveBinFileHelper = new LiveBinDownloadHelper(connector,
            ChargerRecordParsingHelper.createFileTransferPacket(135), downloadListener);
        liveBinFileHelper.startDownload();
    }

    public final void resetChargeRecordRequest() {
        // A request still running ends for its subscriber before its listener is dropped.
        if (liveBinFileHelper != null && chargeRecordEmitter != null) {
            chargeRecordEmitter.onComplete();
        }
        // The emitter field is cleared whether or not a helper was present.
        chargeRecordEmitter = null;
        if (liveBinFileHelper != null) {
            AppLogger.info(TAG_NAME,
                    "getChargeRecord v2 version the device is busy. release manager helper, re-create manager helper.");
            liveBinFileHelper.releaseListener();
            liveBinFileHelper = null;
        }
    }

    private void releaseFileHelper() {
        // Called from both ChargeRecordCallback paths; a helper already cleared by
        // resetChargeRecordRequest is only logged. Clearing the field means the next reset will
        // not complete the emitter of a finished request.
        if (liveBinFileHelper == null) {
            AppLogger.error(TAG_NAME, "releaseFileHelper v2 version mLiveBinFileManagerHelper null.");
            return;
        }
        AppLogger.info(TAG_NAME, "releaseFileHelper v2 version mLiveBinFileManagerHelper release.");
        liveBinFileHelper.releaseListener();
        liveBinFileHelper = null;
    }

    /**
     * 供充电记录回调释放下载助手
     */
    public static void releaseFileHelperOf(ChargerDeviceBinServiceV2 service) {
        service.releaseFileHelper();
    }
}
