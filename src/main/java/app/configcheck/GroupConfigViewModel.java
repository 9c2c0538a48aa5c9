/*
 * Builds a hard-coded list of two device groups plus a closing entry, then publishes it through
 * LiveData. loadGroups fills the list and getGroups hands observers a read-only view of it. Each
 * group's total is set from its child count only after its children are added.
 */
package app.configcheck;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.configuration.bean.ConfigCompleteBean;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Builds a fixed tree of sample groups for this step. Each ConfigCompleteBean goes into a
 * List<BaseNode>, so it is used as a tree node.
 */
public class GroupConfigViewModel extends LoadingViewModel {
    public final MutableLiveData<List<BaseNode>> groups = new MutableLiveData<>();

    public LiveData<List<BaseNode>> getGroups() {
        return groups;
    }

    /**
     * Posts with postValue, so it may be called off the main thread; observers get the new list
     * later on the main thread.
     */
    public void loadGroups() {
        ArrayList<BaseNode> groupList = new ArrayList<>();
        ConfigCompleteBean powerPileGroup = new ConfigCompleteBean();
        powerPileGroup.setGroupName("充电堆");

        ConfigCompleteBean.TowLevel device1 = new ConfigCompleteBean.TowLevel();
        device1.setDeviceName("0274");
        ConfigCompleteBean.ThreeLevel danse1 = new ConfigCompleteBean.ThreeLevel();
        danse1.setDeviceNum("1274");
        device1.addSubItem(danse1);
        ConfigCompleteBean.ThreeLevel danse2 = new ConfigCompleteBean.ThreeLevel();
        danse2.setDeviceNum("1274");
        device1.addSubItem(danse2);
        ConfigCompleteBean.ThreeLevel danse3 = new ConfigCompleteBean.ThreeLevel();
        danse3.setDeviceNum("1274");
        device1.addSubItem(danse3);

        // The total is read only after all three sub-items are added; reading it earlier would
        // record a smaller count.
        device1.setTotal(device1.getChildNode().size());
        powerPileGroup.addSubItem(device1);

        // device2 and device3 get no children and no total, unlike device1.
        ConfigCompleteBean.TowLevel device2 = new ConfigCompleteBean.TowLevel();
        device2.setDeviceName("0275");
        powerPileGroup.addSubItem(device2);
        ConfigCompleteBean.TowLevel device3 = new ConfigCompleteBean.TowLevel();
        device3.setDeviceName("0276");
        powerPileGroup.addSubItem(device3);
        // This total counts the group's direct children only, device1 to device3, and not the
        // sub-items under device1.
        powerPileGroup.setTotal(powerPileGroup.getChildNode().size());
        groupList.add(powerPileGroup);


        ConfigCompleteBean jiaoliuPileGroup = new ConfigCompleteBean();
        jiaoliuPileGroup.setGroupName("交流叠光");
        // Both entries in this group carry the same name and the same category value.
        ConfigCompleteBean.TowLevel device4 = new ConfigCompleteBean.TowLevel();
        device4.setDeviceName("0274");
        device4.setCategory(0x11);
        jiaoliuPileGroup.addSubItem(device4);
        ConfigCompleteBean.TowLevel device5 = new ConfigCompleteBean.TowLevel();
        device5.setDeviceName("0274");
        device5.setCategory(0x11);
        jiaoliuPileGroup.addSubItem(device5);
        jiaoliuPileGroup.setTotal(jiaoliuPileGroup.getChildNode().size());
        groupList.add(jiaoliuPileGroup);

        // A childless entry marked with setEnd(true) closes the list and reuses the second group's
        // name.
        ConfigCompleteBean localAdd = new ConfigCompleteBean();
        localAdd.setGroupName("交流叠光");
        localAdd.setEnd(true);
        groupList.add(localAdd);
        // Each call builds a fresh list, so repeated calls replace the published value rather than
        // appending to it.
        groups.postValue(groupList);
    }
}
