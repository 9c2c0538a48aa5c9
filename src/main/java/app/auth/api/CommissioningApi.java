/*
 * Declares the Retrofit endpoints the commissioning flow calls: engineer permissions, projects,
 * sites and regions, task create, update, lookup and history, task logs and attachments, site
 * configuration, startup reports, and file upload and download. Every method returns an RxJava 3
 * Observable, so no request is sent until it is subscribed to. The methods share no state and need
 * no call order among themselves. Paths begin with a slash, so Retrofit resolves them against the
 * host of the base URL and drops any path the base URL carries.
 */
package app.auth.api;

import com.velrotia.app.platform.usermanager.bean.AgreementBean;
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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Most results arrive inside BaseResponse; getAgreement and the two download methods read the body
 * into their own types instead.
 */
public interface CommissioningApi {
    /**
     * Retrofit writes the boolean as text, so the query reads havePermission=true or
     * havePermission=false.
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/permission")
    Observable<BaseResponse<List<ServiceEngineerDetail>>> getPermissions(@Query("havePermission") boolean havePermission);

    /**
     * The part has no name, so Retrofit requires each element to be a ready MultipartBody.Part
     * that carries its own form-data headers; every element becomes one part of a single multipart
     * request.
     */
    @Multipart
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/file")
    Observable<BaseResponse<List<String>>> uploadFile(@Part List<MultipartBody.Part> part);

    /**
     * Same request shape as uploadFile, sent to the service-expert path without the dp segment;
     * downloadFileLegacy pairs with downloadFile the same way.
     */
    @Multipart
    @POST("/rest/elvomex/expert/service-expert/v5/app/file")
    Observable<BaseResponse<List<String>>> uploadFileLegacy(@Part List<MultipartBody.Part> part);

    /**
     * The filter is passed as one opaque string and URL-encoded by Retrofit; getSites, getTasks
     * and getTaskHistory take their filter the same way.
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/project")
    Observable<BaseResponse<ProjectResult>> getProjects(@Query("filter") String filter);

    @GET
    Observable<AgreementBean> getAgreement(@Url String url);

    /**
     * createTask and updateTask send the same DeviceTaskBean to one path; the POST answers with a
     * string, the PUT with a TaskBean.
     */
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    Observable<BaseResponse<String>> createTask(@Body DeviceTaskBean deviceTaskBean);

    @PUT("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    Observable<BaseResponse<TaskBean>> updateTask(@Body DeviceTaskBean deviceTaskBean);

    /**
     * Takes no parameters; the list of regions comes back inside BaseResponse.
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/site/regionAndOffice")
    Observable<BaseResponse<List<Region>>> getRegionAndOffice();

    /**
     * 判断任务是否存在
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/task/exist")
    Observable<BaseResponse<Boolean>> checkTaskExist(@Query("deviceEsn") String deviceId);

    /**
     * 站点获取
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/site")
    Observable<BaseResponse<SiteWrap>> getSites(@Query("filter") String filter);

    /**
     * 服务工程师保存
     */
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/permission")
    Observable<BaseResponse<String>> savePermission(@Body ServiceEngineer serviceEngineer);

    /**
     * 获取任务历史
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/task/history")
    Observable<BaseResponse<PageDataBean<List<TaskBean>>>> getTaskHistory(@Query("filter") String filter);

    /**
     * 获取任务信息
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/task")
    Observable<BaseResponse<PageDataBean<List<TaskBean>>>> getTasks(@Query("filter") String filter);

    /**
     * 站点保存
     */
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/site")
    Observable<BaseResponse<Site>> saveSite(@Body Site site);

    /**
     * 下载文件
     */
    @Streaming
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/file/download")
    Observable<Response<ResponseBody>> downloadFile(@Body Map<String, Object> signalGroupName);

    /**
     * 下载文件（非dp路径）
     */
    @Streaming
    @POST("/rest/elvomex/expert/service-expert/v5/app/file/download")
    Observable<Response<ResponseBody>> downloadFileLegacy(@Body Map<String, Object> signalGroupName);

    /**
     * 获取调试日志
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/task/log/list/{deviceId}/{logId}")
    Observable<BaseResponse<PageDataBean<List<LogItemBean>>>> getTaskLog(
            @Path("deviceId") String deviceId, @Path("logId") String logId);

    /**
     * 获取任务附件
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/task/attach/list/{deviceId}/{attachId}")
    Observable<BaseResponse<AttachFileResult>> getAttachFile(
            @Path("deviceId") String deviceId, @Path("attachId") String attachId);

    /**
     * 获取现场配置
     */
    @GET("/rest/elvomex/expert/dp/service-expert/v5/app/site/config")
    Observable<BaseResponse<DeviceConfigInfo>> getSiteConfig();

    /**
     * 上报调试结果
     */
    @POST("/rest/elvomex/expert/dp/service-expert/v5/app/task/report")
    Observable<BaseResponse<Object>> reportStartup(@Body StartupReportVo startupReportVo);

}
