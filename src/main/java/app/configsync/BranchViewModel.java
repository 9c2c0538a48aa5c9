/*
 * Loads the type-0 config list through ConfigListFunction and groups the entries by parent
 * equipment into BranchSection nodes with BranchItem children. The result is posted through
 * branchSectionsLiveData. Unlike BranchSettingViewModel, no device is left out and no selection is
 * applied.
 */
package app.configsync;

import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 分支List数据源
 */
public class BranchViewModel extends LoadingViewModel {
    /**
     * Posted from the io thread with postValue inside loadData.
     */
    public final MutableLiveData<List<com.chad.library.adapter.base.entity.node.BaseNode>> branchSectionsLiveData = new MutableLiveData<>();

    public LiveData<List<com.chad.library.adapter.base.entity.node.BaseNode>> getBranchSections() {
        return branchSectionsLiveData;
    }

    /**
     * Empty when the config is null or has no parent equipment.
     */
    public final Optional<IpdSettingData> findParentEquip(IpdConfigInfo configInfo) {
        return Optional.ofNullable(configInfo)
                .map(IpdConfigInfo::getParentEquip);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // ConfigListFunction casts the resolved service and queries type 0.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new ConfigListFunction())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getIpdConfigInfoList"))
                .subscribe(new BaseObserver<>(response -> {
                    // Unchecked cast of the raw response data; the success flag is not consulted.
                    List<IpdConfigInfo> configInfos = (List<IpdConfigInfo>) response.getData();
                    // No configs at all gives EMPTY without posting anything.
                    if (CollectionUtil.isEmpty(configInfos)) {
                        return LoadState.EMPTY;
                    }
                    List<com.chad.library.adapter.base.entity.node.BaseNode> branchSections = buildSections(configInfos);
                    // Configs that produced no sections also give EMPTY, for example when the
                    // first config has no parent equipment.
                    if (CollectionUtil.isEmpty(branchSections)) {
                        return LoadState.EMPTY;
                    }
                    // The list is posted before SUCCEED is returned to BaseObserver.
                    branchSectionsLiveData.postValue(branchSections);
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * A section starts whenever the parent ids differ from the current section's. Example: parents
     * A, A, B, A give three sections with 2, 1 and 1 items, so a parent that reappears later gets
     * a second section.
     */
    public final List<com.chad.library.adapter.base.entity.node.BaseNode> buildSections(List<IpdConfigInfo> configInfos) {
        List<com.chad.library.adapter.base.entity.node.BaseNode> branchSections = new ArrayList<>();
        // If the first config lacks parent equipment, the result is empty even when later ones
        // have it.
        if (CollectionUtil.isEmpty(configInfos) || !findParentEquip(configInfos.get(0)).isPresent()) {
            return branchSections;
        }

        IpdSettingData parentEquip = findParentEquip(configInfos.get(0)).get();
        BranchSection section = new BranchSection(parentEquip.getDevTypeId(),
                parentEquip.getDevId(), parentEquip.getDevName());
        branchSections.add(section);
        for (IpdConfigInfo configInfo : configInfos) {
            if (!findParentEquip(configInfo).isPresent()) {
                continue;
            }
            IpdSettingData parentEquip2 = findParentEquip(configInfo).get();
            // Both ids are compared; devName plays no part in deciding where a section ends.
            if (section.getDevTypeId() != parentEquip2.getDevTypeId() || section.getDevId() != parentEquip2.getDevId()) {
                section = new BranchSection(parentEquip2.getDevTypeId(),
                        parentEquip2.getDevId(), parentEquip2.getDevName());
                branchSections.add(section);
            }
            // Each config that has a parent becomes one child of the current section.
            section.addSubItem(new BranchItem(configInfo));
        }
        return branchSections;
    }
}
