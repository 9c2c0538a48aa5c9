/*
 * Handles member management for the logged-in charger owner by forwarding to a MemberApi that the
 * constructor creates from the connector. Each method refreshes the shared userParam field through
 * checkUserLogin, which re-reads the connector's user and logs when nobody is logged in. The
 * owner's user id is then passed as the first argument or set as the ownerUserId of the request
 * bean. A failed check returns an error observable with code -1 and makes no API call.
 */
package alarm;

import android.text.TextUtils;

import app.auth.api.MemberApi;
import app.renbedor.api.ChargerApi;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.renbedor.bean.AddMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.MemberResponseBean;
import com.velrotia.app.platform.renbedor.bean.ModifyMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.PileResponseBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 充电管理服务实现
 *
 */
public class ElvomexChargerOneUserService implements ChargerApi {
    public static final String serviceName = "ElvomexChargerOneUserService";

    public final MemberApi userService;

    public ElvomexServiceConnector serviceConnector;

    /**
     * Overwritten by every checkUserLogin call; methods read it right after the check, so it holds
     * the user found by the latest call.
     */
    public UserParam userParam;

    /**
     * ElvomexChargerOneUserService
     *
     * @param serviceConnector ElvomexServiceConnector
     */
    public ElvomexChargerOneUserService(ElvomexServiceConnector serviceConnector) {
        this.userService = serviceConnector.createService(MemberApi.class);
        this.serviceConnector = serviceConnector;
    }

    @Override
    public Observable<BaseResponse<List<MemberResponseBean>>> listMembers() {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        return this.userService.getMembersInDetail(userParam.getUserId());
    }

    @Override
    public Observable<BaseResponse<Object>> resetCharger() {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        return this.userService.logoutCharger(userParam.getUserId());
    }

    @Override
    public Observable<BaseResponse<MemberResponseBean>> getMember(String memberUserId) {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        if (TextUtils.isEmpty(memberUserId)) {
            return ResponseFactory.errorResponse(-1, "params error.");
        }
        return this.userService.getMember(userParam.getUserId(), memberUserId);
    }

    @Override
    public Observable<BaseResponse<List<MemberResponseBean>>> listAllMembers() {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        return this.userService.getMembersInBrief(userParam.getUserId());
    }

    @Override
    public Observable<BaseResponse<List<PileResponseBean>>> addMember(AddMemberParamBean addMemberParamBean) {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        // The bean must list at least one pile ESN; this branch logs and builds the error response
        // itself instead of going through ResponseFactory.
        if (addMemberParamBean == null || CollectionUtil.isEmpty(addMemberParamBean.getPileEsnList())) {
            AppLogger.info(serviceName, "params error.");
            return Observable.just(new BaseResponse<>(-1, "params error."));
        }
        addMemberParamBean.setOwnerUserId(userParam.getUserId());
        return this.userService.addMember(addMemberParamBean);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteMember(String memberUserId) {
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        if (TextUtils.isEmpty(memberUserId)) {
            return ResponseFactory.errorResponse(-1, "params error.");
        }
        return this.userService.deleteMember(userParam.getUserId(), memberUserId);
    }

    @Override
    public Observable<BaseResponse<Object>> modifyMember(ModifyMemberParamBean modifyMemberParamBean) {
        // Unlike the other methods, the bean is checked before the login, so a null bean returns
        // "params error." even when nobody is logged in.
        if (modifyMemberParamBean == null) {
            return ResponseFactory.errorResponse(-1, "params error.");
        }
        if (!checkUserLogin()) {
            return ResponseFactory.errorResponse(-1, "User is not login.");
        }
        modifyMemberParamBean.setOwnerUserId(userParam.getUserId());
        return this.userService.modifyMember(modifyMemberParamBean);
    }

    /**
     * Stores whatever the connector returns into userParam, then returns false when that is null
     * or its user id is empty.
     */
    private boolean checkUserLogin() {
        userParam = this.serviceConnector.getUserParam();
        if (userParam == null || TextUtils.isEmpty(userParam.getUserId())) {
            AppLogger.info(serviceName, "User is not login.");
            return false;
        }
        return true;
    }

}
