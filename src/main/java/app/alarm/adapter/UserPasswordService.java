/*
 * Modbus user service handling login flags, verification rules, password changes and authorization
 * checks. Login and logout set the "operation" content-provider flag; rules come from a static
 * registry loaded from a JSON asset. A password change either writes the Wi-Fi password signal or
 * runs a LoginManager change whose callback feeds an emitter. verifyAuth chains fetch the signal
 * service, read 48002, record the machine id, read 48000, then map the result to true when that
 * value is 0. The signalService field is shared state across these paths, and static helpers turn
 * signal responses into Integer or Boolean responses.
 */
package app.alarm.adapter;

import android.os.Handler;
import android.os.Looper;

import app.modbus.ModbusServiceConnector;
import app.modbus.ModbusUserService;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import login.LoginCallback;
import login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import signal.registry.SigRegInfoRegistry;

/**
 * 用户服务(如: 修改密码)
 */
public class UserPasswordService extends ModbusUserService {
    public static final int STATUS_UNKNOWN = 0;

    /**
     * 修改密码回调中的子错误码
     */
    public static final int STATUS_SUCCESS = 4;

    /**
     * Sub-error code that PasswordChangeCallback maps to the "password too simple" message.
     */
    public static final int STATUS_SIMPLE_PASSWORD = 8;
    /**
     * Static, so every instance shares one registry built from the same asset path.
     */
    public static final SigRegInfoRegistry regInfoTable = new SigRegInfoRegistry("regInfo/smartli/sigRegInfo.json");
    /**
     * Set by bindSignalService, or fetched lazily in changePassword. applyCheckAndQuery
     * dereferences it, so bindSignalService must run first in the same chain.
     */
    public SignalService signalService;
    /**
     * Main-looper handler handed to each PasswordChangeCallback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * UserPasswordService
     *
     * @param serviceConnector 服务连接器
     */
    public UserPasswordService(ModbusServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public void onLogout() {
        // The same flag is set to true on login.
        ContProviderUtils.put("operation", false);
    }

    @Override
    public void onLogin() {
        ContProviderUtils.put("operation", true);
    }

    @Override
    public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String ruleType) {
        // Whatever the registry returns is wrapped as is; the observable emits it once and
        // completes.
        VerificationRuleInfo result = regInfoTable.findRule(ruleType);
        return Observable.just(new BaseResponse<>(result));
    }

    /**
     * Runs before applyCheckAndQuery in verifyAuth; it stores the service that the next step uses.
     */
    public final ObservableSource bindSignalService(SignalService service) throws Throwable {
        this.signalService = service;
        return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(RegisterAddresses.REG_48002));
    }

    public final ObservableSource applyCheckAndQuery(BaseResponse response) throws Throwable {
        Integer query = RegisterAddresses.REG_48000;

        // Missing or empty data skips the machine id update but still queries 48000, so the chain
        // continues either way.
        if (response == null || response.getData() == null || ((List) response.getData()).size() == 0) {
            return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(query));
        }

        SignalValue value = (SignalValue) ((List) response.getData()).get(0);

        // The reading is narrowed to int before being stored as the machine id.
        SmartLiConnector.setSmartLiMachineId((int) value.intValue());

        return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(query));
    }

    public final void startPasswordChange(final ChangePwdBean changePwdBean, final ObservableEmitter emitter) throws Throwable {
        LoginManager.getInstance().changePassword(changePwdBean.getUserName(), changePwdBean.getOldPwd(), changePwdBean.getNewPwd(), new PasswordChangeCallback(mainHandler, changePwdBean, emitter));
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(final ChangePwdBean changePwdBean) {
        // Wi-Fi password changes write a signal directly; every other type goes through
        // LoginManager.
        boolean equals = "modify_wifi_password".equals(changePwdBean.getChangePwdType());
        if (equals) {
            // Fetched from the connector only when no earlier call has set it.
            if (Objects.isNull(this.signalService)) {
                this.signalService = getConnector().getService(SignalService.class);
            }
            ArrayList<SignalValue> list = new ArrayList<>();
            SignalValue findSignal = this.signalService.findSignal(RegisterAddresses.REG_48014);
            // If the signal is not found, an empty list is sent to setSignals.
            if (Objects.nonNull(findSignal)) {
                findSignal.fromString(changePwdBean.getNewPwd());
                list.add(findSignal);
            }
            // The reply becomes the opResult of its first value, or -1 as an error when no value
            // returns.
            return this.signalService.setSignals(0, "0", list)
                    .flatMap(new IntResultMapper());
        }
        // Deferred: LoginManager is not called until subscription, and each subscription starts a
        // new change.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) throws Throwable {
                UserPasswordService.this.startPasswordChange(changePwdBean, emitter);
            }
        });
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        UserInfo userInfo = getCurrentUser();
        return Observable.just(new BaseResponse<>(userInfo));
    }

    @Override
    public Observable<BaseResponse<Boolean>> verifyAuth(UserParam authParam) {
        UserInfo userInfo = getCurrentUser();
        // Users who have not modified their password pass at once without any signal query.
        if (!userInfo.isModifiedPwd()) {
            return Observable.just(new BaseResponse<>(true));
        }

        // Order matters: the signal service is fetched and bound, 48002 is read and recorded,
        // 48000 is read, and its first value becomes the Boolean.
        return Observable.just(getConnector())
                .map(new SignalServiceFetcher())
                .flatMap(new Function() {
                    @Override
                    public final Object apply(Object obj) throws Throwable {
                        return UserPasswordService.this.bindSignalService((SignalService) obj);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public final Object apply(Object obj) throws Throwable {
                        return UserPasswordService.this.applyCheckAndQuery((BaseResponse) obj);
                    }
                })
                .flatMap(new BoolResultMapper());
    }

    /**
     * Formats a string resource through the application context.
     */
    public static String formatString(int strResId, Object... formatArgs) {
        return BaseApp.getContext().getString(strResId, formatArgs);
    }

    public static SignalService getSignalService(ModbusServiceConnector v) {
        return v.getService(SignalService.class);
    }

    public static ObservableSource parseIntResult(BaseResponse result) {
        // -1 is the error code used when the response has no values.
        int status = -1;
        if (result != null && result.getData() != null && ((List) result.getData()).size() != 0) {
            status = ((SignalValue) ((List) result.getData()).get(0)).opResult();
            return Observable.just(new BaseResponse<>(Integer.valueOf(status)));
        }

        return ResponseFactory.errorResponse(status, "no value return.");
    }

    public static ObservableSource parseBoolResult(BaseResponse response) {
        boolean result = false;
        if (response != null && response.getData() != null && ((List) response.getData()).size() != 0) {
            // Example: a reading of 0 gives true, while 1 or any other value gives false.
            result = ((SignalValue) ((List) response.getData()).get(0)).intValue() == 0 ? true : false;
            return Observable.just(new BaseResponse<>(Boolean.valueOf(result)));
        }

        return ResponseFactory.errorResponse(-1, "no value return.");
    }

    /**
     * Thin static wrappers reached from the Function classes SignalServiceFetcher,
     * BoolResultMapper and IntResultMapper.
     */
    public static SignalService fetchSignalService(ModbusServiceConnector connector) {
        return getSignalService(connector);
    }

    public static ObservableSource toBoolResult(BaseResponse response) {
        return parseBoolResult(response);
    }

    public static ObservableSource toIntResult(BaseResponse response) {
        return parseIntResult(response);
    }

    /**
     * Bridges LoginManager callbacks to the changePassword emitter, which reaches exactly one
     * terminal event per callback invocation.
     */
    public static class PasswordChangeCallback extends LoginCallback {
        public final ChangePwdBean bean;
        public final ObservableEmitter<BaseResponse<Integer>> emitter;

        /**
         * Constructor
         *
         * @param handler Handler.
         */
        public PasswordChangeCallback(Handler handler, ChangePwdBean bean, ObservableEmitter<BaseResponse<Integer>> emitter) {
            super(handler);
            this.bean = bean;
            this.emitter = emitter;
        }

        @Override
        public void onResult(int errCode, int subErrorCode) {
            // On success a fixed command state is both stored on the bean and emitted, then the
            // stream completes.
            if (subErrorCode == STATUS_SUCCESS) {
                int uiCmdState = 196878;
                bean.setResult(uiCmdState);
                emitter.onNext(new BaseResponse<>(uiCmdState));
                emitter.onComplete();
            } else if (subErrorCode == STATUS_SIMPLE_PASSWORD) {
                // Sub-code 8 reports a too-simple password; any other non-success code is reported
                // as a wrong old password.
                emitter.onError(new Throwable(formatString(R.string.pli_user_modify_pwd_simle)));
            } else {
                emitter.onError(new Throwable(formatString(R.string.plf_old_pwd_error)));
            }
        }

        @Override
        public void onPasswordModified(int modifiedPassword) {
            // The given value is recorded on the bean and emitted as the result before completing.
            bean.setResult(modifiedPassword);
            emitter.onNext(new BaseResponse<>(modifiedPassword));
            emitter.onComplete();
        }
    }
}
