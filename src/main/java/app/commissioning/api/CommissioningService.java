package app.commissioning.api;

import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.commissioningmanager.bean.AttachFileResult;
import com.velrotia.app.platform.commissioningmanager.bean.CreateTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceConfigInfo;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceTaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.LogItemBean;
import com.velrotia.app.platform.commissioningmanager.bean.PageDataBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectFilterBean;
import com.velrotia.app.platform.commissioningmanager.bean.ProjectResult;
import com.velrotia.app.platform.commissioningmanager.bean.Region;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;
import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;
import com.velrotia.app.platform.commissioningmanager.bean.Site;
import com.velrotia.app.platform.commissioningmanager.bean.SiteWrap;
import com.velrotia.app.platform.commissioningmanager.bean.StartupReportVo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConditionBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 调试管理--接口文档
 *
 */
public interface CommissioningService {
    /**
     * 创建任务
     *
     * @param createTaskBean @{@link CreateTaskBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBean>> createTask(CreateTaskBean createTaskBean);

    /**
     * 根据条件查询任务
     *
     * @param conditionBean @{@link TaskConditionBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<TaskBean>>> queryTasksByCondition(TaskConditionBean conditionBean);

    /**
     * 获取项目列表
     *
     * @param projectFilter @{@link ProjectFilterBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<ProjectResult>> queryProjects(ProjectFilterBean projectFilter);

    /**
     * 校验任务名称是否存在
     *
     * @param name name
     * @return @{@link BaseResponse<Boolean> }
     */
    Observable<BaseResponse<Boolean>> checkTaskName(String name);

    /**
     * 通过ID获取任务信息
     *
     * @param taskId taskId
     * @return @{@link BaseResponse< TaskBean >}
     */
    Observable<BaseResponse<TaskBean>> getTaskByDeviceId(String taskId);

    /**
     * 删除任务
     *
     * @param taskBean @{@link TaskBean}
     * @return @{@link BaseResponse<Void> }
     */
    Observable<BaseResponse<Void>> deleteTask(TaskBean taskBean);

    /**
     * id转换
     *
     * @param strings strings
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<String>>> convertTaskIds(List<String> strings);

    /**
     * 查询任务关联的子任务
     *
     * @param bean 当前实体
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<TaskBean>>> queryRelatedTasks(TaskBean bean);

    /**
     * 保存任务
     *
     * @param taskBean @{@link TaskBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBean>> saveTask(TaskBean taskBean);

    /**
     * 保存设备单数据
     *
     * @param taskBeanTempInfo @{@link TaskBeanTempInfo}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBeanTempInfo>> saveTempInfo(TaskBeanTempInfo taskBeanTempInfo);

    /**
     * 删除任务
     *
     * @param tasks tasks
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<Void>> deleteTasks(List<TaskBean> tasks);

    /**
     * 更新设备单
     *
     * @param tempInfo tempInfo
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBeanTempInfo>> updateTempInfo(TaskBeanTempInfo tempInfo);

    /**
     * 获取设备单
     *
     * @param id id
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBeanTempInfo>> getTempInfo(String id);

    /**
     * 查询区域列表
     *
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<Region>>> getRegions();

    /**
     * 分页查询任务
     *
     * @param uri uri
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryTaskPage(String uri);

    /**
     * 获取服务工程师
     *
     * @param isSign 是否显示签名
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<ServiceEngineerDetail>>> getServiceEngineers(boolean isSign);

    /**
     * 创建文件Id
     *
     * @param name     name
     * @param fileList fileList
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<AttachFileResult>> uploadAttachment(String name, String fileList);

    /**
     * 获取日志
     *
     * @param taskId taskId
     * @param uri    uri
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<PageDataBean<List<LogItemBean>>>> getLogs(String taskId, String uri);

    /**
     * 获取设置Config
     *
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<DeviceConfigInfo>> getDeviceConfig();

    /**
     * submit task data
     *
     * @param startupReportVo bean
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<String>> reportStartup(StartupReportVo startupReportVo);

    /**
     * 获取数据列表
     *
     * @param uri uri
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<PageDataBean<List<TaskBean>>>> queryPendingTaskPage(String uri);

    /**
     * 获取协议
     *
     * @param key key
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<AgreementBean>> getAgreement(String key);

    /**
     * 创建离线任务
     *
     * @param deviceTaskBean @{@link DeviceTaskBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<String>> createDeviceTask(DeviceTaskBean deviceTaskBean);

    /**
     * 查询站点信息
     *
     * @param id id
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<SiteWrap>> getSiteWrap(String id);

    /**
     * 修改站点信息
     *
     * @param site @{@link Site}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<Site>> updateSite(Site site);

    /**
     * 查询所有数据
     *
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<TaskBean>>> getAllTasks();

    /**
     * 指派服务工程师
     *
     * @param serviceEngineer @{@link ServiceEngineer}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<String>> assignEngineer(ServiceEngineer serviceEngineer);

    /**
     * 修改任务
     *
     * @param taskBean @{@link TaskBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBean>> modifyTask(TaskBean taskBean);

    /**
     * 校验任务名称
     *
     * @param conditionBean @{@link TaskConditionBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<Boolean>> checkTaskCondition(TaskConditionBean conditionBean);

    /**
     * 不同类型任务信息
     *
     * @param id id
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBean>> getTaskById(long id);

    /**
     * 通过站点查询任务
     *
     * @param id id
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<List<TaskBean>>> getTasksBySiteId(long id);

    /**
     * 添加离线任务
     *
     * @param deviceTaskBean @{@link  DeviceTaskBean}
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<TaskBean>> updateDeviceTask(DeviceTaskBean deviceTaskBean);

    /**
     * 查询报告url
     *
     * @param orderId  orderId
     * @param fileType fileType
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<String>> queryReportUrl(String orderId, String fileType);

    /**
     * 校验接入码
     *
     * @param name       name
     * @param accessCode accessCode
     * @return @{@link BaseResponse}
     */
    Observable<BaseResponse<Boolean>> checkSnConflict(String name, String accessCode);
}
