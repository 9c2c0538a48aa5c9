package app.auth.api;

import com.velrotia.app.platform.renbedor.bean.AddMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.MemberResponseBean;
import com.velrotia.app.platform.renbedor.bean.ModifyMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.PileResponseBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 成员管理接口类
 *
 */
public interface MemberApi {
    /**
     * 查询所有成员
     *
     * @param userId 用户Id
     * @return 所有成员
     */
    @GET("/rest/elvomex/phoneapp/v1/authorized/members-in-brief")
    Observable<BaseResponse<List<MemberResponseBean>>> getMembersInBrief(@Query("ownerUserId") String userId);

    /**
     * 登出桩
     *
     * @param userId 用户Id
     * @return 登出桩
     */
    @GET("chargerLogout")
    Observable<BaseResponse<Object>> logoutCharger(@Query("ownerUserId") String userId);

    /**
     * 添加成员
     *
     * @param addMemberParamBean 添加成员参数bean
     * @return base Response
     */
    @POST("/rest/elvomex/phoneapp/v1/authorized/member")
    Observable<BaseResponse<List<PileResponseBean>>> addMember(@Body AddMemberParamBean addMemberParamBean);

    /**
     * 修改成员
     *
     * @param modifyMemberParamBean 修改成员参数bean
     * @return base Response
     */
    @PUT("/rest/elvomex/phoneapp/v1/authorized/member")
    Observable<BaseResponse<Object>> modifyMember(@Body ModifyMemberParamBean modifyMemberParamBean);

    /**
     * 删除成员
     *
     * @param ownerUserId  所有者ID
     * @param memberUserId 会员用户ID
     * @return 删除会员
     */
    @DELETE("/rest/elvomex/phoneapp/v1/authorized/member")
    Observable<BaseResponse<Object>> deleteMember(@Query("ownerUserId") String ownerUserId,
                                                 @Query("memberUserId") String memberUserId);

    /**
     * 按会员ID 查询 会员详情
     *
     * @param ownerUserId  所有者ID
     * @param memberUserId 会员用户ID
     * @return 会员详情
     */
    @GET("/rest/elvomex/phoneapp/v1/authorized/member")
    Observable<BaseResponse<MemberResponseBean>> getMember(@Query("ownerUserId") String ownerUserId, @Query("memberUserId") String memberUserId);

    /**
     * 获取所有成员详细信息
     *
     * @param ownerUserId 所有者ID
     * @return List<MemberResponseBean>
     */
    @GET("/rest/elvomex/phoneapp/v1/authorized/members-in-detail")
    Observable<BaseResponse<List<MemberResponseBean>>> getMembersInDetail(@Query("ownerUserId") String ownerUserId);
}
