/*
 * Runs a login that first waits for the device to announce itself with a 0010 or 4010 frame. On
 * suitable links the constructor registers the service as an interceptor, and transform then reads
 * each incoming frame. On those two commands it records flags and parsed fields in
 * ContProviderUtils and MessageHolder and signals downTimerEmitter. loginByAuth checks Wi-Fi and
 * input. doLogin then runs the detail login at once if a frame was already seen, and otherwise
 * waits up to 30 seconds for the signal. The detail login goes through the superclass or
 * TwiceChallengeBinUserHelper, and LoginResultObserver relays its first result.
 */
package app.charger3;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import app.bin.BinTransport;
import app.bin.protocol.BinCommandCode;
import app.charge.signal.TwiceChallengeBinUserHelper;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;
import app.network.WifiLinkUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import app.platform.monitor.MessageHolder;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.TwiceChallengeBinUserServiceApi;
import app.startup.DefaultObserverSubscriber;
import app.startup.StringAppender;
import ralbetec.RalbeTec;
import ralbetec.RalbeTecUtils;
import protocol.master.ByteTransform;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import format.StringFormatter;

/**
 * 应用场景: 二次挑战登陆
 * <ul>
 *     <li>Bin 4.0 登陆</li>
 *     <li>充电桩登陆</li>
 *     <li>master-slave 协议登陆</li>
 * </ul>
 */
public class TwiceChallengeLoginService extends LiveBinUserService implements ByteTransform {
    public static final String SERVICE_TAG = "TwiceChallengeBinUserService";

    /**
     * Upper bound for the wait in startDownTimer; when it passes with no 0010 or 4010 frame, the
     * login emits code -999 instead of an error.
     */
    public static final long LOGIN_TIMEOUT_SECONDS = 30L;

    /**
     * Marker value checked in parseStartupInfo and isIgnoreFirstLoginFlag; when the count or flag
     * field holds it, parsing stops with nothing extracted.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Item code in the 4010 startup item list whose value is stored under key_startup_sn.
     */
    public static final int TAG_SN = 11;

    /**
     * Item code in the 4010 startup item list whose value is stored under key_startup_code; item
     * codes other than these two are skipped.
     */
    public static final int TAG_STARTUP_CODE = 12;

    /**
     * Built from the connector's service factory; used for the password change, the startup
     * password check, confirm, the ordered-charging request and the challenge helper login.
     */
    public final TwiceChallengeBinUserServiceApi serviceApi;

    /**
     * Set by loginByAuth so loginByPassword can rebuild a UserParam; until the first loginByAuth
     * call it is null, and loginByPassword then answers -9.
     */
    public String lastUserName;

    /**
     * 等待设备上报0010或4010的发射器
     */
    public volatile ObservableEmitter<Boolean> downTimerEmitter;

    /**
     * Both flags are reset before the interceptor is registered, so a 0010 frame that arrives
     * after registration is not overwritten. Only Bin 4.0 links, chargers and RalbeTec transports
     * get the interceptor.
     */
    public TwiceChallengeLoginService(ServiceConnector liveBinServiceConnector) {
        super(liveBinServiceConnector);
        ContProviderUtils.put("key_auth_by_twice_challenge", false);
        ContProviderUtils.put("key_master_slave_protocol_login_type", false);
        // The inherited liveBinConnector is what the other methods read for the link type and the
        // equipment category.
        this.liveBinConnector = liveBinServiceConnector;
        this.serviceApi = liveBinServiceConnector.getServiceFactory().create(TwiceChallengeBinUserServiceApi.class);
        BinTransport binTransport = liveBinServiceConnector.getBinLink();

        // 获取连接参数，判断协议版本
        boolean isHasSendVersion = "bin4".equals(Optional.ofNullable(liveBinServiceConnector.getConnParam())
                .map(ConnectParam::getProtocol)
                .orElse(null));
        // A missing connect parameter or protocol counts as not bin4. Without the interceptor,
        // nothing in this class signals downTimerEmitter, so a login that has to wait runs into
        // the 30 second timeout.
        if (isHasSendVersion
                || binTransport.getEquipCategory() == BtEquipCategory.CHARGER
                || binTransport instanceof RalbeTec) {
            // BIN 4.0 || CHARGER || Master Slave Protocol
            binTransport.addInterceptor(this);
        }
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean changePwdBean) {
        // The flag comes from the last 0010 frame and is false by default, so the superclass path
        // is used only after such a frame chose the master-slave login type.
        if (ContProviderUtils.get("key_master_slave_protocol_login_type", false)) {
            return super.changePassword(changePwdBean);
        }
        return serviceApi.modifyPwd(changePwdBean.getUserName(), changePwdBean.getOldPwd(), changePwdBean.getNewPwd());
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam userParam) {
        // Stored before any check, so even a login that is refused below still updates the name
        // used by loginByPassword.
        lastUserName = userParam.getUserName();
        // 检查网络状态
        boolean isWifiOff = ConnectParam.LinkType.LINK_WIFI == liveBinConnector.getConnParam().getLinkType()
                && !WifiLinkUtils.getInstance().isWifiEnabled();
        // A Wi-Fi link whose radio is off fails at once with code -4, and the device is never
        // contacted.
        if (isWifiOff) {
            AppLogger.info(SERVICE_TAG, "login network timeout.");
            return Observable.just(new BaseResponse<>(-4,
                    ""));
        }
        AppLogger.info(SERVICE_TAG, "Invoke the login method.");
        // Invalid means the user name or value is empty according to StringUtils.isEmptySting.
        boolean isLoginParamInvalid = Optional.ofNullable(userParam)
                .map(TwiceChallengeLoginService::isLoginParamInvalid)
                .orElse(Boolean.TRUE);
        AppLogger.info(SERVICE_TAG,
                StringAppender.appendBoolean("Login check param legality, The result = ", isLoginParamInvalid));
        if (isLoginParamInvalid) {
            AppLogger.info(SERVICE_TAG, "Login action, But the login param invalid.");
            return Observable.just(new BaseResponse<>(-9, ""));
        }

        // Observable.create runs doLogin only on subscription, so each subscriber starts its own
        // login attempt.
        return Observable.create(emitter -> doLogin(userParam, emitter));
    }

    public final void doLogin(UserParam userParam, ObservableEmitter<BaseResponse<LoginResult>> emitter)
            throws Throwable {
        // The flag is cleared in the constructor and set by transform, so it is true only when a
        // 0010 or 4010 frame has already passed through this interceptor.
        boolean isAuthByTwiceChallenge = ContProviderUtils.get("key_auth_by_twice_challenge", false);
        AppLogger.info(SERVICE_TAG, StringAppender.appendBoolean("Login check receive 0010 result = ",
                isAuthByTwiceChallenge));
        if (isAuthByTwiceChallenge) {
            // The frame has already arrived, so the detail login runs at once with no timer.
            createLoginDetailObservable(userParam).subscribe(new LoginResultObserver(emitter));
            return;
        }
        boolean isCharger = liveBinConnector.getBinLink().getEquipCategory() == BtEquipCategory.CHARGER;
        AppLogger.info(SERVICE_TAG,
                StringAppender.appendBoolean("Login action, Check is charger = ", isCharger));
        // For chargers, a login token request with an empty UserParam is fired and left to the
        // default observer. Its result is not awaited and the wait starts anyway.
        if (isCharger || ServiceFacade.isConnectType("charge_pile")) {
            DefaultObserverSubscriber.subscribeDefaultObserver(getLoginToken(new UserParam(), false));
        }
        AppLogger.info(SERVICE_TAG, "Login acction, Start down timer.");
        startDownTimer(emitter, userParam);
    }

    public final void setDownTimerEmitter(ObservableEmitter<Boolean> downTimerEmitter) throws Throwable {
        // The field is volatile, so transform sees the newest emitter even when it handles frames
        // on another thread.
        this.downTimerEmitter = downTimerEmitter;
    }

    /**
     * 等待设备上报0010或4010后开始登陆详情流程, 超时后返回登陆失败
     *
     * @param emitter Emitter
     * @param userParam 用户信息
     */
    public final void startDownTimer(ObservableEmitter<BaseResponse<LoginResult>> emitter, UserParam userParam) {
        // Empty credentials only change the log text; the wait starts either way.
        if (StringUtils.isEmptySting(userParam.getUserName()) || StringUtils.isEmptySting(userParam.getValue())) {
            AppLogger.info(SERVICE_TAG, "Login action, Start down timer, "
                    + "But the user param is empty.");
        } else {
            AppLogger.info(SERVICE_TAG, "Login action, Start down timer.");
        }
        // Each call replaces downTimerEmitter, so only the newest wait is signalled by transform.
        // If no onNext arrives within 30 seconds, timeout delivers a TimeoutException to onError.
        Observable.<Boolean>create(this::setDownTimerEmitter)
                .subscribeOn(Schedulers.io())
                .timeout(LOGIN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean ignored) {
                        super.onNext(ignored);
                        AppLogger.info(SERVICE_TAG, "Login action, "
                                + "APP receive 0010, Start login detail.");
                        // The detail login starts only after transform has signalled, so the 0010
                        // or 4010 values it stored are already in place.
                        startLoginDetail(TwiceChallengeLoginService.this, userParam)
                                .subscribe(new LoginResultObserver(emitter));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Every error, not only a timeout, reaches the code below and ends the
                        // login with a -999 response, not an error signal.
                        if (e instanceof TimeoutException) {
                            AppLogger.error(SERVICE_TAG, "release down timer.");
                        }
                        boolean isChargePile = liveBinConnector.getBinLink().getEquipCategory()
                                == BtEquipCategory.CHARGER;
                        // Chargers get a fixed English message; other devices get the localized
                        // login_failed_normal string.
                        String message = isChargePile ? "The device is preparing, please try again later."
                                : Kits.getString(R.string.login_failed_normal);
                        AppLogger.error(SERVICE_TAG, "Wait for the 0010 time out, "
                                + "the device not response 0010.");
                        emitter.onNext(new BaseResponse<>(-999,
                                message));
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Static bridge that just calls createLoginDetailObservable on the given service.
     */
    public static Observable<BaseResponse<LoginResult>> startLoginDetail(TwiceChallengeLoginService event,
        UserParam userParam) {
        return event.createLoginDetailObservable(userParam);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByPassword(String password) {
        // A name must have been remembered by an earlier loginByAuth call; otherwise an error
        // response with -9 is returned.
        if (lastUserName == null) {
            return ResponseFactory.errorResponse(-9, "last user name is null");
        }
        UserParam userParam = new UserParam(lastUserName, password);
        userParam.setAppClientId(DeviceUtils.getClientId());
        // Goes through the full loginByAuth path again, including the Wi-Fi check, the input check
        // and the wait for the device frame.
        return loginByAuth(userParam);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkAuthStatus() {
        // Any SupportFeature that is emitted becomes a success response carrying true; errors from
        // getSupportFeature pass through unchanged.
        return getSupportFeature().<BaseResponse<Boolean>>map(TwiceChallengeLoginService::getSupportedResponse);
    }

    @Override
    public Observable<BaseResponse<Response>> requestWithPassword(String pwd) {
        return serviceApi.checkStartupPwd(pwd);
    }

    @Override
    public void release() {
        AppLogger.info(SERVICE_TAG, "service release.");
    }

    @Override
    public byte[] transform(byte[] buffer) {
        // Frames of two bytes or fewer are passed on untouched. Every path returns the same array,
        // so the interceptor only observes frames and never alters them.
        if (buffer == null || buffer.length <= 2) {
            AppLogger.info(SERVICE_TAG, "Receive the data is null, Or receive the data length less than 2.");
            return buffer;
        }
        // The command code comes from the first two bytes of the frame.
        int commandCode = RalbeTecUtils.combineBytes(buffer[0], buffer[1]);
        if (commandCode == BinCommandCode.CMD_0010.code) {
            AppLogger.info(SERVICE_TAG, "Receive the 0010 in the method intercept.");
            // Marks that the challenge was received, so a later doLogin skips the wait and goes
            // straight to the detail login.
            ContProviderUtils.put("key_auth_by_twice_challenge", true);
            ContProviderUtils.put("key_master_slave_protocol_ne_version",
                    new String(RalbeTecUtils.copyRange(buffer, 24, 32),
                            StandardCharsets.UTF_8));
            AppLogger.debug("RalbeTec", "intercept : " + new String(RalbeTecUtils.copyRange(buffer, 24, 32),
                    StandardCharsets.UTF_8));
            byte[] loginType = RalbeTecUtils.copyRange(buffer, 71, 1);
            // 登陆类型字节的高三位为0时, 使用 master-slave 协议登陆
            ContProviderUtils.put("key_master_slave_protocol_login_type", (loginType[0] & 0xe0) == 0);
            AppLogger.debug("RalbeTec", "intercept : " + (loginType[0] & 0xe0));
            AppLogger.info(SERVICE_TAG, "Receive 0010 in intercept method.");
            boolean isIgnoreFirst = isIgnoreFirstLoginFlag(buffer);
            AppLogger.info(SERVICE_TAG,
                    StringAppender.appendBoolean("intercept isIgnoreFirstLoginFlag ", isIgnoreFirst));
            // Stored inverted: the value is true unless the first-login item in the frame carries
            // the flag value.
            ContProviderUtils.put("key_master_slave_is_support_first_login", !isIgnoreFirst);
            // Only a wait that is already running is released. With no wait running, the flag set
            // above is what makes the next doLogin proceed directly.
            if (downTimerEmitter != null) {
                downTimerEmitter.onNext(true);
                downTimerEmitter.onComplete();
            }
        } else if (commandCode == BinCommandCode.CMD4_4010.code) {
            AppLogger.info(SERVICE_TAG, "Receive the 4010 in the method intercept.");
            // Bytes 4 and 5 hold the sn length, so a frame shorter than six bytes cannot be parsed
            // and is passed on.
            if (buffer.length < 6) {
                AppLogger.info(SERVICE_TAG, "Receive the 4010 data length is invalid.");
                return buffer;
            }
            byte[] dnBytes = new byte[]{buffer[4], buffer[5]};
            int dnLength = ByteUtil.bytesToInt(dnBytes);
            // For example, in a 20 byte frame whose bytes 4 and 5 decode to 8, the sn is bytes 6
            // to 13. Any length above 14 would run past the end of the frame and is rejected.
            if (dnLength < 0 || dnLength > buffer.length - 6) {
                AppLogger.info(SERVICE_TAG, "Receive the 4010 sn length is invalid.");
                return buffer;
            }
            // The challenge flag is set only after the length checks pass, so a malformed 4010
            // frame neither ends the wait nor skips it.
            ContProviderUtils.put("key_auth_by_twice_challenge", true);
            byte[] dnBytes2 = Arrays.copyOfRange(buffer, 6, dnLength + 6);
            String sn = ByteBuf.bytetoString(dnBytes2);
            MessageHolder.getInstance().putMessage("key_sn", sn);
            AppLogger.info(SERVICE_TAG, "Receive 4010 in intercept method sn :"
                    + AppLogger.maskSensitive(sn));
            // Startup information is parsed before the wait is released, so the detail login
            // already sees key_startup_sn and key_startup_code.
            handle4010Response(buffer, dnLength);
            if (downTimerEmitter != null) {
                downTimerEmitter.onNext(true);
                downTimerEmitter.onComplete();
            }
        }
        return buffer;
    }

    public final void handle4010Response(byte[] buffer, int dnLength) {
        parseStartupInfo(buffer, dnLength);
        // A missing messages map counts as false; in that case, or when the mapper returns false,
        // key_has_get_4010_code is set to true.
        boolean hasGet4010Code = (Boolean) Optional.ofNullable((Map) MessageHolder.getInstance().getMessages().getValue())
                .map(new SupportFeatureVersionMapper())
                .orElse(Boolean.FALSE);
        if (!hasGet4010Code) {
            MessageHolder.INSTANCE.putMessage("key_has_get_4010_code", true);
        }
    }

    public final void parseStartupInfo(byte[] buffer, int dnLength) {
        // The two bytes that give the startup length sit at dnLength+10 and dnLength+11, so the
        // frame must be at least dnLength+12 bytes long.
        if (dnLength < 0 || dnLength > buffer.length - 12) {
            return;
        }
        byte[] startupBytes = new byte[]{buffer[dnLength + 10], buffer[dnLength + 11]};
        int startupLength = ByteUtil.bytesToInt(startupBytes);
        // This bound makes sure that startIndex+6, the end of the 4-byte flag and the 2-byte
        // count, stays inside the frame.
        if (startupLength < 0 || startupLength > buffer.length - dnLength - 18) {
            return;
        }
        // For example, with dnLength 8 and a startup length of 4, the flag is bytes 24 to 27, the
        // item count is bytes 28 and 29, and the items begin at byte 30.
        int startIndex = dnLength + 12 + startupLength;
        int countIndex = startIndex + 4;
        byte[] totalFlag = Arrays.copyOfRange(buffer, startIndex, countIndex);
        // A zero flag returns before anything is stored, so values from an earlier 4010 frame stay
        // as they were.
        if (ByteUtil.bytesToInt(totalFlag) == DEFAULT_FLAG) {
            return;
        }
        int beginIndex = startIndex + 6;
        int totalItem = ByteUtil.bytesToInt(Arrays.copyOfRange(buffer, countIndex, beginIndex));
        byte[] parseBytes = Arrays.copyOfRange(buffer, beginIndex, buffer.length);
        String sn = "";
        String startCode = "";
        int currentIndex = 0;
        // Each item has a 2-byte code and a 2-byte length, followed by its value. The loop stops
        // when the stated count is reached or when fewer than four header bytes are left.
        for (int i = 0; i < totalItem && currentIndex + 4 <= parseBytes.length; i++) {
            int itemCode = ByteUtil.bytesToInt(Arrays.copyOfRange(parseBytes, currentIndex,
                    currentIndex + 2));
            int itemLength = ByteUtil.bytesToInt(Arrays.copyOfRange(parseBytes, currentIndex + 2,
                    currentIndex + 4));
            currentIndex += 4;
            // A value that would run past the end of the frame ends the parsing; items read before
            // it are still stored below.
            if (itemLength > parseBytes.length - currentIndex) {
                break;
            }
            // A zero-length item has no value to read, so only its 4-byte header is consumed.
            if (itemLength > 0) {
                switch (itemCode) {
                    case TAG_SN :
                        sn = ByteUtil.byteToString(Arrays.copyOfRange(parseBytes, currentIndex,
                                currentIndex + itemLength));
                        break;
                    case TAG_STARTUP_CODE:
                        startCode = ByteUtil.byteToString(Arrays.copyOfRange(parseBytes, currentIndex,
                                currentIndex + itemLength));
                        break;
                    default:
                        break;
                }
                currentIndex += itemLength;
            }
        }
        // A tag that is missing leaves an empty string, and that empty string overwrites any
        // earlier stored value.
        MessageHolder.getInstance().putMessage("key_startup_sn", sn);
        MessageHolder.INSTANCE.putMessage("key_startup_code", startCode);
    }

    public final boolean isIgnoreFirstLoginFlag(byte[] buffer) {
        // The 2-byte item count is at bytes 102 and 103, and the items start at byte 104. A frame
        // shorter than 104 bytes never carries the flag.
        int loginItemNumIndex = 104;
        if (loginItemNumIndex > buffer.length) {
            return false;
        }
        int loginItemNum = ByteUtil.bytesToInt(RalbeTecUtils.copyRange(buffer, loginItemNumIndex - 2, 2));
        if (loginItemNum == DEFAULT_FLAG) {
            return false;
        }
        int loginItemMsgIndex = loginItemNumIndex;
        for (int i = 0; i < loginItemNum; i++) {
            int loginItemLengthStart = loginItemMsgIndex + 2;
            // The index does not move here, so every remaining pass hits the same check, and the
            // method ends up returning false.
            if (loginItemLengthStart > buffer.length) {
                continue;
            }
            byte[] name = RalbeTecUtils.copyRange(buffer, loginItemMsgIndex, 2);
            int loginItemMsgStart = loginItemMsgIndex + 4;
            if (loginItemMsgStart > buffer.length) {
                continue;
            }
            int loginItemLength = ByteUtil.bytesToInt(RalbeTecUtils.copyRange(buffer, loginItemLengthStart, 2));
            // Only an item with a non-zero length that fits inside the frame is read, and the
            // index then moves past its value.
            if (loginItemLength != 0 && loginItemMsgStart + loginItemLength <= buffer.length) {
                loginItemMsgIndex = loginItemMsgStart + loginItemLength;
                byte[] msg = RalbeTecUtils.copyRange(buffer, loginItemMsgStart, loginItemLength);
                // The first item named 6 decides the result at once: true only when its value
                // decodes to 8214, and false for any other value, with no further items scanned.
                if (ByteUtil.bytesToInt(name) == 6) {
                    long semper = ByteUtil.byteToLong(msg);
                    AppLogger.info(SERVICE_TAG,
                            StringFormatter.format("isIgnoreFirstLoginFlag 06 val: ", semper));
                    int flagValue = 8214; //0x2016
                    return semper == flagValue;
                }
                continue;
            }
            // 长度为0或越界时, 从数据区起始位置继续解析
            loginItemMsgIndex = loginItemMsgStart;
        }
        return false;
    }

    public final Observable<BaseResponse<LoginResult>> createLoginDetailObservable(UserParam userParam) {
        boolean isCharger = liveBinConnector.getBinLink().getEquipCategory() == BtEquipCategory.CHARGER;

        // The charge host check uses the global ServiceFacade connector and compares
        // case-insensitively; it needs protocol bin4 and type live_c together.
        String protocol = ServiceFacade.getConnector().getConnParam().getProtocol();
        String type = ServiceFacade.getConnector().getConnParam().getType();
        boolean isChargeHost = "bin4".equalsIgnoreCase(protocol) && "live_c".equalsIgnoreCase(type);

        AppLogger.info(SERVICE_TAG, "Login detail. Get the device category = "
                + isCharger + " isChargeHost = " + isChargeHost);
        if (ContProviderUtils.get("key_master_slave_protocol_login_type", false)) {
            AppLogger.info(SERVICE_TAG, "Login detail. APP do normal login for 0004.");
            // This calls the superclass loginByAuth directly rather than the override above, so
            // there is no second Wi-Fi check and no wait.
            return super.loginByAuth(userParam);
        }
        return new TwiceChallengeBinUserHelper(serviceApi).login(userParam)
                .flatMap(event -> handleLoginDetailResponse(userParam, isChargeHost, isCharger, event));
    }

    public final ObservableSource handleLoginDetailResponse(UserParam userParam, boolean isChargeHost,
        boolean isCharger, BaseResponse event) throws Throwable {
        // All side effects happen only on success: the reconnecting flag is cleared, the login
        // state is saved, and the confirm call is made before the result is chosen.
        if (event.isSuccess()) {
            ContProviderUtils.put("key_broken_reconnecting", false);
            saveLoginState(userParam);
            serviceApi.confirm();
            ChargerOrderlyChargingBean bean = userParam.getChargerOrderlyChargingBean();
            // The ordered-charging confirmation is requested only when the caller attached a
            // ChargerOrderlyChargingBean.
            if (bean != null) {
                AppLogger.info(SERVICE_TAG, "loginDetail send 5109");
                // 请求有序充电确认
                serviceApi.requestAuthenticationConfirmation(bean);
            }
            // A charge host returns a result that reports config verification as succeeded,
            // without querying the support features.
            if (isChargeHost) {
                AppLogger.info(SERVICE_TAG, "charge host login success");
                LoginResult loginResult = new LoginResult();
                loginResult.setConfigFileVerificationSucceeded(true);
                return Observable.just(new BaseResponse<>(loginResult));
            }
            // 登陆成功, 查询支持特性
            if (!isCharger) {
                // A device that is not a charger has its result rebuilt from the support features;
                // a charger, or any failed response, falls through and the helper's response is
                // emitted unchanged.
                return getSupportFeature().map(TwiceChallengeLoginService::getLoginResult);
            }
        }
        return Observable.just(event);
    }

    public static Boolean isUserParamInvalid(UserParam userParam) {
        // True when either the user name or the value is empty according to
        // StringUtils.isEmptySting.
        return StringUtils.isEmptySting(userParam.getUserName()) || StringUtils.isEmptySting(userParam.getValue());
    }

    public static Boolean isLoginParamInvalid(UserParam userParam) {
        return isUserParamInvalid(userParam);
    }

    public static boolean hasGot4010Code(Map message) {
        // Only a stored Boolean.TRUE counts; a missing key, null or any other value gives false.
        return Boolean.TRUE.equals(get4010CodeFlag(message));
    }

    public static Object get4010CodeFlag(Map message) {
        // Raw lookup that returns null when the key is absent; read4010CodeFlag does the same
        // lookup.
        return message.get("key_has_get_4010_code");
    }

    public static Object read4010CodeFlag(Map message) {
        return message.get("key_has_get_4010_code");
    }

    public static BaseResponse getSupportedResponse(SupportFeature supportFeature) {
        // Lets buildSupportedResponse, which declares Throwable, be used as a method reference
        // inside Observable.map.
        try {
            return buildSupportedResponse(supportFeature);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static BaseResponse buildSupportedResponse(SupportFeature supportFeature) throws Throwable {
        // The SupportFeature is not inspected; every call gives a success response carrying true.
        return new BaseResponse(true);
    }

    public static BaseResponse getLoginResult(SupportFeature supportFeature) {
        // Same wrapper pattern as getSupportedResponse, here for the login result after a
        // successful login.
        try {
            return buildLoginResult(supportFeature);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static BaseResponse buildLoginResult(SupportFeature supportFeature) throws Throwable {
        LoginResult loginResult = new LoginResult();
        // Only the config verification flag of the SupportFeature is copied into the new
        // LoginResult.
        loginResult.setConfigFileVerificationSucceeded(supportFeature.isConfigFileVerifySuccess());
        return new BaseResponse(loginResult);
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(th), so the
        // compiler treats the catch block as ending there.
        throw (T) thrown;
    }

    /**
     * Forwards the first response, then completes the outer emitter, so later items are dropped.
     * Errors are passed on to that emitter.
     */
    public static class LoginResultObserver extends DefaultObserver<BaseResponse<LoginResult>> {
        public final ObservableEmitter<BaseResponse<LoginResult>> emitter;

        public LoginResultObserver(ObservableEmitter<BaseResponse<LoginResult>> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(@NonNull BaseResponse<LoginResult> baseResponse) {
            super.onNext(baseResponse);
            emitter.onNext(baseResponse);
            // Completing right after the first item means the outer login Observable always emits
            // at most one response.
            emitter.onComplete();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
            // tryOnError does not throw when the outer subscriber has already disposed; the error
            // is simply dropped.
            emitter.tryOnError(e);
        }
    }
}
