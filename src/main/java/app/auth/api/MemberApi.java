package app.auth.api;

import com.velrotia.app.platform.renbedor.bean.AddMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.MemberResponseBean;
import com.velrotia.app.platform.renbedor.bean.ModifyMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.PileResponseBean;
import com.velrotia.app.platform.common.BaseResponse;

import gj.i0_2;

import java.util.List;

import ux.a_2;
import ux.b_2;
import ux.f_2;
import ux.o_2;
import ux.p_2;
import ux.t_2;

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
    @f_2("/rest/elvomex/phoneapp/v1/authorized/members-in-brief")
    i0_2<BaseResponse<List<MemberResponseBean>>> getMembersInBrief(@t_2("ownerUserId") String userId);

    /**
     * 登出桩
     *
     * @param userId 用户Id
     * @return 登出桩
     */
    @f_2("chargerLogout")
    i0_2<BaseResponse<Object>> logoutCharger(@t_2("ownerUserId") String userId);

    /**
     * 添加成员
     *
     * @param addMemberParamBean 添加成员参数bean
     * @return base Response
     */
    @o_2("/rest/elvomex/phoneapp/v1/authorized/member")
    i0_2<BaseResponse<List<PileResponseBean>>> addMember(@a_2 AddMemberParamBean addMemberParamBean);

    /**
     * 修改成员
     *
     * @param modifyMemberParamBean 修改成员参数bean
     * @return base Response
     */
    @p_2("/rest/elvomex/phoneapp/v1/authorized/member")
    i0_2<BaseResponse<Object>> modifyMember(@a_2 ModifyMemberParamBean modifyMemberParamBean);

    /**
     * 删除成员
     *
     * @param ownerUserId  所有者ID
     * @param memberUserId 会员用户ID
     * @return 删除会员
     */
    @b_2("/rest/elvomex/phoneapp/v1/authorized/member")
    i0_2<BaseResponse<Object>> deleteMember(@t_2("ownerUserId") String ownerUserId,
                                                 @t_2("memberUserId") String memberUserId);

    /**
     * 按会员ID 查询 会员详情
     *
     * @param ownerUserId  所有者ID
     * @param memberUserId 会员用户ID
     * @return 会员详情
     */
    @f_2("/rest/elvomex/phoneapp/v1/authorized/member")
    i0_2<BaseResponse<MemberResponseBean>> getMember(@t_2("ownerUserId") String ownerUserId, @t_2("memberUserId") String memberUserId);

    /**
     * 获取所有成员详细信息
     *
     * @param ownerUserId 所有者ID
     * @return List<MemberResponseBean>
     */
    @f_2("/rest/elvomex/phoneapp/v1/authorized/members-in-detail")
    i0_2<BaseResponse<List<MemberResponseBean>>> getMembersInDetail(@t_2("ownerUserId") String ownerUserId);
}
