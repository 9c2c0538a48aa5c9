package com.huawei.digitalpower.app.bi.constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * bi常量类
 *
 */
@Deprecated
public class BiConstant {
    /**
     * env key
     */
    public static final String ENV = "env";

    /**
     * 生产环境
     */
    public static final String PRO_ENV = "proEnv";

    /**
     * 测试环境
     */
    public static final String TEST_ENV = "testEnv";

    /**
     * 应用id
     */
    public static final String APP_ID = "appId";


    /**
     * 页面名
     */
    public static final String PAGE_NAME = "PageName";

    /**
     * 事件名
     */
    public static final String ACTION_NAME = "ActionName";

    /**
     * 用户在页面上的行为
     */
    public static final String CONTENT_NAME = "ContentName";

    /**
     * 行为类型
     */
    public static final String TYPE = "Type";

    /**
     * 调用接口名称
     */
    public static final String INTERFACE_NAME = "InterfaceName";

    /**
     * 结果
     */
    public static final String RESULT = "Result";

    /**
     * 错误码
     */
    public static final String ERROR_CODE = "ErrorCode";

    /**
     * 错误描述
     */
    public static final String ERROR_DESC = "ErrorDesc";

    /**
     * 区域
     */
    public static final String REGION = "Region";

    /**
     * 任务名称
     */
    public static final String TASK_NAME = "TaskName";

    /**
     * 任务状态
     */
    public static final String TASK_STATUS = "TaskStatus";

    /**
     * 接入网络
     */
    public static final String ACCESS_NETWORK = "AccessNetwork";

    /**
     * 单据类型
     */
    public static final String BSSTYPE = "BssType";

    /**
     * 用户身份
     */
    public static final String USER_ROLE = "UserRole";

    /**
     * 上报地区
     */
    public static final String UPLOAD_REGION = "UploadRegion";

    /**
     * 自动
     */
    public static final String TYPE_AUTO = "auto";

    /**
     * 手动
     */
    public static final String TYPE_MANUAL = "manual";

    /**
     * 跳转时间
     */
    public static final String TIME_SEC = "TimeSec";

    /**
     * 跳转页面
     */
    public static final String FROM_PAGE = "FromPage";

    /**
     * 跳转域名
     */
    public static final String REDIRECT_DOMAIN = "RedirectDomain";

    /**
     * 域名
     */
    public static final String DOMAIN = "Domain";

    /**
     * 参数值
     */
    public static final String PARAM_VALUE = "ParamValue";

    /**
     * 入口
     */
    public static final String ENTRANCE = "Entrance";

    /**
     * 国家地区
     */
    public static final String COUNTRY_AREA = "CountryArea";

    /**
     * 设备ID
     */
    public static final String DEVICE_ID = "DeviceID";

    /**
     * 设备类型
     */
    public static final String DEVICE_TYPE = "DeviceType";

    /**
     * 储能工作模式
     */
    public static final String ENERGY_STORAGE_WORKING_MODE = "Type";

    /**
     * 是否是切换储能模式
     */
    public static final String IS_CHANGE_ENERGY_STORAGE_WORKING_MODE = "isSet";

    /**
     * 云平台类型
     */
    public static final String CLOUD_TYPE = "CloudType";

    /**
     * 国家码
     */
    public static final List<String> COUNTRY_LIST = Collections.unmodifiableList(
            new ArrayList<>(Arrays.asList("", "CN", "DE", "SG", "RU")));
}
