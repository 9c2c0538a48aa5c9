/*
 * Raw Function that casts its input to a List and returns UpgradingDialog.getTotalPackage for it,
 * which is the first total package or null.
 */
package app.monitor.fragment;

import java.util.List;
import java.util.function.Function;

/**
 * 获取总包对象
 */
public final class TotalPackageFunction implements Function {
    public TotalPackageFunction() {}

    @Override
    public Object apply(Object obj) {
        return UpgradingDialog.getTotalPackage((List)obj);
    }
}
