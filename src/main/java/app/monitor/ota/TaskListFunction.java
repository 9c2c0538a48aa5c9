/*
 * RxJava Function holding a raw task List; applied to a DeviceApi, it returns cancelUpgradeTasks
 * for that list, the same call fetchUpgradeProgress makes.
 */
package app.monitor.ota;

import java.util.List;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class TaskListFunction implements Function {
    public final List list;

    public /* synthetic */ TaskListFunction(List list) {
        this.list = list;
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((DeviceApi) obj).cancelUpgradeTasks(this.list);
    }
}
