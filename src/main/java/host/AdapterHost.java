package host;

/**
 * 支路列表的宿主: 列表项被点击时收到设备类型 ID、设备 ID 与支路名称.
 */
@FunctionalInterface
public interface AdapterHost {
    void onBranchItemClick(int devTypeId, int devId, String branchName);
}
