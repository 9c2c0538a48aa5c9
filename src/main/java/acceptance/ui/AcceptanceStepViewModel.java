/*
 * Step view model that holds one AcceptanceCacheData shared by the acceptance flow;
 * AcceptanceStepBaseFragment names it as the step class.
 */
package acceptance.ui;

import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;
import com.velrotia.app.uikit.views.step.StepViewModel;

/**
 * 验收步骤相关的ViewModel类，用于管理验收流程中的数据缓存
 *
 */
public class AcceptanceStepViewModel extends StepViewModel {
    public final AcceptanceCacheData cacheData = new AcceptanceCacheData();

    /**
     * 获取验收步骤的缓存数据
     *
     * @return 验收缓存数据对象
     */
    public AcceptanceCacheData getCacheData() {
        return cacheData;
    }
}
