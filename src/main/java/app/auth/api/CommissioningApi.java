package app.auth.api;

import com.velrotia.app.base.bean.AgreementBean;
import com.velrotia.app.platform.commissioningmanager.bean.AttachFileResult;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceConfigInfo;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.LogItemBean;
import com.velrotia.app.platform.commissioningmanager.bean.PageDataBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectResult;
import com.velrotia.app.platform.commissioningmanager.bean.Region;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;
import com.velrotia.app.platform.commissioningmanager.bean.Site;
import com.velrotia.app.platform.commissioningmanager.bean.SiteWrap;
import com.velrotia.app.platform.commissioningmanager.bean.StartupReportVo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.common.BaseResponse;

import gj.i0_2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import qx.x_2;

import ux.a_2;
import ux.f_2;
import ux.l_2;
import ux.o_2;
import ux.p_2;
import ux.q_2;
import ux.s_2;
import ux.t_2;
import ux.w_2;
import ux.y_2;

/**
 * Endpoints of the commissioning service. Most paths sit under /expert/dp/service-expert. The
 * Legacy variants call the same paths without the dp segment, so upload and download each exist
 * twice and must be kept in step.
 */
public interface CommissioningApi {
    /**
     * The same path also takes a ServiceEngineer body in savePermission. Here havePermission is
     * sent only as a query value.
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/permission")
    i0_2<BaseResponse<List<ServiceEngineerDetail>>> getPermissions(@t_2("havePermission") boolean havePermission);

    /**
     * Takes one part per list element. uploadFileLegacy below is identical except that its path
     * lacks the dp segment.
     */
    @l_2
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/file")
    i0_2<BaseResponse<List<String>>> uploadFile(@q_2 List<MultipartBody.Part> part);

    @l_2
    @o_2("/rest/elvomex/expert/service-expert/v5/app/file")
    i0_2<BaseResponse<List<String>>> uploadFileLegacy(@q_2 List<MultipartBody.Part> part);

    /**
     * filter is one string query value. getSites, getTasks and getTaskHistory take a parameter of
     * the same name in the same way.
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/project")
    i0_2<BaseResponse<ProjectResult>> getProjects(@t_2("filter") String filter);

    /**
     * The annotation carries no path, so the whole request address comes from url at call time.
     */
    @f_2
    i0_2<AgreementBean> getAgreement(@y_2 String url);

    /**
     * createTask, updateTask and getTasks share one path and differ only by annotation. createTask
     * returns a String, while updateTask returns the saved TaskBean.
     */
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    i0_2<BaseResponse<String>> createTask(@a_2 DeviceTaskBean deviceTaskBean);

    /**
     * Takes the same DeviceTaskBean body as createTask.
     */
    @p_2("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    i0_2<BaseResponse<TaskBean>> updateTask(@a_2 DeviceTaskBean deviceTaskBean);

    /**
     * Takes no parameters, so the server decides which regions and offices are returned.
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/site/regionAndOffice")
    i0_2<BaseResponse<List<Region>>> getRegionAndOffice();

    /**
     * 判断任务是否存在
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/task/exist")
    i0_2<BaseResponse<Boolean>> checkTaskExist(@t_2("deviceEsn") String deviceId);

    /**
     * 站点获取
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/site")
    i0_2<BaseResponse<SiteWrap>> getSites(@t_2("filter") String filter);

    /**
     * 服务工程师保存
     */
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/permission")
    i0_2<BaseResponse<String>> savePermission(@a_2 ServiceEngineer serviceEngineer);

    /**
     * 获取任务历史
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/task/history")
    i0_2<BaseResponse<PageDataBean<List<TaskBean>>>> getTaskHistory(@t_2("filter") String filter);

    /**
     * 获取任务信息
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    i0_2<BaseResponse<PageDataBean<List<TaskBean>>>> getTasks(@t_2("filter") String filter);

    /**
     * 站点保存
     */
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/site")
    i0_2<BaseResponse<Site>> saveSite(@a_2 Site site);

    /**
     * 下载文件
     */
    @w_2
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/file/download")
    i0_2<x_2<ResponseBody>> downloadFile(@a_2 Map<String, Object> signalGroupName);

    /**
     * 下载文件（非dp路径）
     */
    @w_2
    @o_2("/rest/elvomex/expert/service-expert/v5/app/file/download")
    i0_2<x_2<ResponseBody>> downloadFileLegacy(@a_2 Map<String, Object> signalGroupName);

    /**
     * 获取调试日志
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/task/log/list/{deviceId}/{logId}")
    i0_2<BaseResponse<PageDataBean<List<LogItemBean>>>> getTaskLog(
            @s_2("deviceId") String deviceId, @s_2("logId") String logId);

    /**
     * 获取任务附件
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/task/attach/list/{deviceId}/{attachId}")
    i0_2<BaseResponse<AttachFileResult>> getAttachFile(
            @s_2("deviceId") String deviceId, @s_2("attachId") String attachId);

    /**
     * 获取现场配置
     */
    @f_2("/rest/elvomex/expert/dp/service-expert/v5/app/site/config")
    i0_2<BaseResponse<DeviceConfigInfo>> getSiteConfig();

    /**
     * 上报调试结果
     */
    @o_2("/rest/elvomex/expert/dp/service-expert/v5/app/task/report")
    i0_2<BaseResponse<Object>> reportStartup(@a_2 StartupReportVo startupReportVo);

}
