package app.rennorel;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.provider.IProvider;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;

import java.util.List;

/**
 * 平台管理视角 对外提供
 */
public interface AppPlatformProvider extends IProvider {
    /**
     * 注销登录
     *
     * @param act      当前activity
     * @param isDialog 是否展示弹窗
     */
    void logoutAccount(FragmentActivity act, boolean isDialog);

    /**
     * 获取被订阅的应用列表信息（通常用于单点登录跳转前查询）
     *
     * @return 单点登录跳转列表信息
     */
    List<ApplicationBean> getSubscribedApps();

    /**
     * 进行平台订阅的应用跳转
     *
     * @param activity  跳转的Activity
     * @param appBean   跳转的应用信息
     */
    void jumpToSubscribedApp(Activity activity, ApplicationBean appBean);

    /**
     * 刷新应用状态
     */
    void refreshAppState();
}
