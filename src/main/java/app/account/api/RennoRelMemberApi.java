/*
 * Replaces member, invite and application calls of ElvomexRennoRelService with local results. The
 * connector is passed straight to the parent constructor. Member page, user group and user updates
 * report success carrying PLACEHOLDER_VALUE, while sending an invite and unsubscribing an app
 * report fixed strings. The other calls return null, except getCurrentApplication, which builds a
 * new empty ApplicationBean.
 */
package app.account.api;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import com.velrotia.app.platform.rennorel.bean.InviteGuideBean;
import com.velrotia.app.platform.rennorel.bean.InviteeInfoBean;
import com.velrotia.app.platform.rennorel.bean.MemberInfoBean;
import com.velrotia.app.platform.rennorel.bean.PermissionReqBean;
import com.velrotia.app.platform.rennorel.bean.ResourcesBean;
import com.velrotia.app.platform.rennorel.bean.SubscribeAppBean;
import com.velrotia.app.platform.usermanager.bean.UserUpdateBean;

import alarm.ElvomexServiceConnector;
import io.reactivex.rxjava3.core.Observable;
import app.account.energy.ElvomexRennoRelService;

import java.util.List;

public class RennoRelMemberApi extends ElvomexRennoRelService {
    /**
     * Success payload shared by queryMemberPage, updateUserGroup and updateUser; it is public, so
     * other classes can compare against it.
     */
    public static final String PLACEHOLDER_VALUE = "-";

    public RennoRelMemberApi(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<String>> setInviteEnabled(boolean accept, String payload) {
        // Returns null rather than an Observable, as do the other null-returning overrides below,
        // so callers must check before subscribing.
        return null;
    }

    @Override
    public Observable<BaseResponse<List<InviteGuideBean>>> queryInviteGuides() {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> queryMemberPage(int userId, int userGroupId, String tenantZoneId) {
        // None of the ids are read; every call reports success with the placeholder.
        return Observable.just(BaseResponse.succeed(PLACEHOLDER_VALUE));
    }

    @Override
    public Observable<BaseResponse<String>> updateUserGroup(int userId, String tenantZoneId, MemberInfoBean.UserGroupBean memberInfoBean) {
        return Observable.just(BaseResponse.succeed(PLACEHOLDER_VALUE));
    }

    @Override
    public Observable<BaseResponse<String>> sendInvite(InviteeInfoBean info) {
        // Integer.toString(0) yields the string "0", which is the success payload for every
        // invite; the invitee info is not read.
        return Observable.just(BaseResponse.succeed(Integer.toString(0)));
    }

    @Override
    public Observable<BaseResponse<String>> updateUser(int userId, UserUpdateBean userUpdateBean) {
        // The update bean is not read, so nothing about the user changes.
        return Observable.just(BaseResponse.succeed(PLACEHOLDER_VALUE));
    }

    @Override
    public Observable<BaseResponse<String>> deleteMember(String tenantZoneId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> applyPermission(int policyRuleId, String tenantZoneId, PermissionReqBean permissionReqBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ApplicationBean>> subscribeApp(ApplicationBean bean, SubscribeAppBean subscribeAppBean) {
        return null;
    }

    @NonNull
    @Override
    public ApplicationBean getCurrentApplication() {
        // A new empty bean is built on each call to meet the @NonNull contract; changes made to
        // one result do not show up in the next call.
        return new ApplicationBean();
    }

    @Override
    public Observable<Boolean> isFeatureEnabled() {
        // A null Observable, not one that emits false, so callers must check before subscribing.
        return null;
    }

    @Override
    public Observable<BaseResponse<ResourcesBean>> queryResources(String tenantZoneId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> reviewPermission(String tenantZoneId, int userId, PermissionReqBean permissionReqBean) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> unsubscribeApp(ApplicationBean subscribeAppBean) {
        // Unsubscribing always succeeds with the literal "success", whatever application is passed
        // in.
        return Observable.just(BaseResponse.succeed("success"));
    }
}
