/*
 * Shared step model that holds the open-site system check data across pages, stamping the start
 * time on creation. buildReport finds or creates the system-versions entry in the form data list
 * and replaces its children with SMU, BSP and SO version rows. It also stores the raw SO list in
 * the check data.
 */
package app.opensite2;

import android.content.Context;

import app.bin.util.OpenSiteReportUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.views.step.StepViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统检查报告步骤
 */
public class SystemCheckReportStep extends StepViewModel {
    /**
     * One instance exists for the life of the step; pages reach it through getCheckData and write
     * into the same object.
     */
    public final OpenSiteSystemCheckData checkData = new OpenSiteSystemCheckData();

    /**
     * 构造器，记录开局开始时间
     */
    public SystemCheckReportStep() {
        // Start time in epoch milliseconds, taken at construction.
        checkData.setOpenSiteStartTime(System.currentTimeMillis());
    }

    /**
     * 填充系统版本信息
     *
     * @param smuVersion    smu版本编码
     * @param bspVersion    bsp版本编码
     * @param soVersionList so版本编码
     */
    public void buildReport(String smuVersion, String bspVersion, List<String> soVersionList) {
        Context context = BaseApp.getContext();
        // 系统检查
        ConfigSignalInfo systemCheckData = OpenSiteReportUtil.findOrCreateChildSignal(checkData.getFormDataList(),
            context.getString(R.string.the_system),
            context.getString(R.string.versions_of_system));
        // A new child list on each call, so building the report again replaces the rows instead of
        // adding to them.
        List<ConfigSignalInfo> children1 = new ArrayList<>();
        systemCheckData.setChildSignals(children1);
        // SMU版本
        children1.add(OpenSiteReportUtil.newSignalInfo(context.getString(R.string.smu_version_no), smuVersion));
        // 获取bsp版本
        children1.add(OpenSiteReportUtil.newSignalInfo(context.getString(R.string.bsp_version_no), bspVersion));
        // SO组件版本，无数据时为NA
        String soVersionText;
        // Example: ["A_1", "B_2"] becomes "A_1;B_2", with no trailing separator; a null or empty
        // list gives "NA".
        if (CollectionUtil.isNotEmpty(soVersionList)) {
            StringBuilder soVersionBuilder = new StringBuilder();
            for (int size = soVersionList.size(), i = 0; i < size; i++) {
                soVersionBuilder.append(soVersionList.get(i));
                if (i < size - 1) {
                    soVersionBuilder.append(";");
                }
            }
            soVersionText = soVersionBuilder.toString();
        } else {
            soVersionText = "NA";
        }
        children1.add(OpenSiteReportUtil.newSignalInfo(BaseApp.getContext()
            .getString(R.string.so_version_no), soVersionText));
        // The raw list is stored as given, possibly null, apart from the joined text.
        checkData.setSoVersionList(soVersionList);
    }

    public OpenSiteSystemCheckData getCheckData() {
        return checkData;
    }
}
