package app.webapi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 升级包上传/下载，配置文件导入/导出
 */
public interface FileApi {
    /**
     * 上传文件，使用较长超时
     *
     * @param file 文件
     * @return 是否上传成功
     */
    @POST("/action/uploadFile")
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    Observable<Response<String>> uploadFile(@Body RequestBody file);

    /**
     * 上传网管CA文件
     *
     * @param file 文件
     * @return 是否上传成功
     */
    @POST("/action/uploadElvomexCAFile")
    Observable<Response<String>> uploadElvomexCaFile(@Body RequestBody file);

    /**
     * 上传crl文件
     *
     * @param file 文件
     * @return 是否上传成功
     */
    @POST("/action/uploadCRLFile?moduleType=5&binModuleId=28")
    Observable<Response<String>> uploadCrlFile(@Body RequestBody file);

    /**
     * 下载文件
     *
     * @param file 文件名字
     * @return 文件请求信息
     */
    @GET("/{file}")
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Path("file") String file);

    /**
     * 下载文件，使用较长超时
     *
     * @param file 文件名
     * @return 文件连接
     */
    @GET("/{file}")
    @Streaming
    @Headers({"CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000"})
    Observable<Response<ResponseBody>> downloadFileLongTimeout(@Path("file") String file);

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 是否上传成功
     */
    @POST("/action/uploadFile")
    Observable<Response<String>> uploadFileDefault(@Body RequestBody file);

    /**
     * 获取基本信息
     *
     * @param params 查询参数
     * @return 响应体
     */
    @GET("/get_elable_info.asp")
    Observable<Response<String>> getElableInfo(@QueryMap Map<String, String> params);

    /**
     * 配置监控信息
     *
     * @param params body
     * @return 是否成功
     */
    @POST("/set_monitor_info.asp")
    @FormUrlEncoded
    Observable<Response<String>> setMonitorInfo(@FieldMap Map<String, String> params);

    /**
     * 获取监控信息
     *
     * @param params body
     * @return 查询结果
     */
    @POST("/get_monitor_info.asp")
    @FormUrlEncoded
    Observable<Response<String>> getMonitorInfo(@FieldMap Map<String, String> params);

    /**
     * 设置站点名称
     *
     * @param siteName 站点名称
     * @return 配置结果
     */
    @POST("/action/setSiteName")
    @FormUrlEncoded
    Observable<Response<String>> setSiteName(@Field("siteName") String siteName);

    /**
     * 获取信号当前值
     *
     * @param type  模块索引
     * @param para1 模块中信号起始ID
     * @param para2 模块中使用信号结束ID
     * @return 响应体
     */
    @POST("/get_signal_value.asp")
    @FormUrlEncoded
    Observable<Response<String>> getSignalValue(@Field("type") String type,
                                     @Field("para1") String para1,
                                     @Field("para2") String para2);

    /**
     * 获取证书信息
     *
     * @param requestBody 查询参数
     * @return 响应体
     */
    @GET("/get_cert_info.asp")
    Observable<Response<String>> getCertInfo(@QueryMap Map<String, String> requestBody);

    /**
     * 获取通用配置
     *
     * @param body 参数
     * @return 通用配置
     */
    @POST("/get_common_info.asp")
    @FormUrlEncoded
    Observable<Response<String>> getCommonInfo(@FieldMap Map<String, String> body);

    /**
     * 查询系统当前时间
     *
     * @return 时间
     */
    @POST("/get_sys_time_info.asp")
    Observable<Response<String>> getSysTimeInfo();

    /**
     * 获取站点信息
     *
     * @param typeId 类型
     * @return 获取站点信息结果
     */
    @POST("/get_site_info.asp")
    @FormUrlEncoded
    Observable<Response<String>> getSiteInfo(@Field("typeId") String typeId);

    /**
     * 获取升级包信息
     *
     * @param body 查询参数
     * @return 升级包信息
     */
    @GET("/get_update_info_ex.asp")
    Observable<Response<String>> getUpdateInfoEx(@QueryMap Map<String, String> body);

    /**
     * 获取升级信息
     *
     * @param params 查询参数
     * @return 升级信息
     */
    @GET("/get_update_info.asp")
    Observable<Response<String>> getUpdateInfo(@QueryMap Map<String, String> params);

    /**
     * 清除设备文件
     *
     * @param user 用户
     * @return 操作结果
     */
    @GET("/clear_export_info.asp")
    Observable<Response<String>> clearExportInfo(@Query("user") String user);

    /**
     * 获取应用程序版本
     *
     * @return 当前文本版本
     */
    @GET("/get_app_software_version.asp")
    Observable<String> getAppSoftwareVersion();

    /**
     * 获取导出信息
     *
     * @param filetype 文件类型
     * @param cmdId 命令ID
     * @return 导出信息
     */
    @GET("/get_export_info.asp")
    Observable<Response<String>> getExportInfo(@Query("filetype") String filetype,
                                    @Query("cmdId") String cmdId);

    /**
     * 导出参数文件
     *
     * @param type 配置文件类型
     * @param para 参数
     * @return 导出参数文件结果
     */
    @POST("/get_start_export_file_with_attribute.asp")
    @FormUrlEncoded
    Observable<ResponseBody> getStartExportFileWithAttribute(@Field("filetype") String type,
                                                       @Field("para") String para);

    /**
     * 获取时区信息
     *
     * @return 时区信息
     */
    @POST("/get_sys_timezone.asp")
    Observable<Response<String>> getSysTimezone();

    /**
     * 配置时区
     *
     * @param zoneIndex 时区
     * @param dstEnable 是否开启夏令时
     * @return 是否配置成功
     */
    @POST("/action/setTimeZone")
    @FormUrlEncoded
    Observable<Response<String>> setTimeZone(@Field("zoneIndex") String zoneIndex,
                                  @Field("dstEnable") String dstEnable);

    /**
     * API:获取端口设备类型
     *
     * @return 数据体
     */
    @GET("/config_port_equiptype.asp")
    Observable<Response<String>> getPortEquipType();

    /**
     * API:获取设备查找参数
     *
     * @param params 查询参数
     * @param str    参数，已编码
     * @return 数据体
     */
    @POST("/get_equip_find_para.asp")
    @FormUrlEncoded
    Observable<Response<String>> getEquipFindPara(@QueryMap Map<String, String> params,
                                       @Field(value = "equipFindParaStr", encoded = true) String str);

    /**
     * API:获取版本信息
     *
     * @param param 接口参数
     * @return 实体类型的消息体
     */
    @POST("/get_version_info.asp")
    @FormUrlEncoded
    Observable<Response<String>> getVersionInfo(@FieldMap Map<String, String> param);

    /**
     * 获取设备信息
     *
     * @param params 查询参数
     * @return 设备信息
     */
    @GET("/get_elable_tip.asp")
    Observable<Response<String>> getElableTip(@QueryMap Map<String, String> params);

    /**
     * 获取导出文件
     *
     * @param filetype 文件类型
     * @return 实体类型的消息体
     */
    @POST("/get_export_start.asp")
    @FormUrlEncoded
    Observable<ResponseBody> getExportStart(@Field("filetype") String filetype);

    /**
     * 导出设备记录历史信息
     *
     * @param filetype 导出文件类型
     * @return 设备记录历史信息
     */
    @POST("/action/exportHistoryFile")
    @FormUrlEncoded
    Observable<ResponseBody> exportHistoryFile(@Field("FileType") String filetype);

    /**
     * 设置时间信息
     *
     * @param params 获取设置的时间
     * @return 设置时间结果
     */
    @POST("/action/setTimeInfo")
    @FormUrlEncoded
    Observable<Response<String>> setTimeInfo(@FieldMap Map<String, String> params);
}
