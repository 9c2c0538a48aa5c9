package app.site.binding;

import android.view.View;

/**
 * 视图绑定处理
 */
public abstract class ViewBinder {
    /**
     * 当绑定后触发，参数签名绑定对象
     *
     * @param binding 绑定对象
     */
    public void onBind(SignalBinding binding) {
    }

    /**
     * 解绑
     *
     * @param binding 绑定对象
     */
    public void onUnbind(SignalBinding binding) {
    }

    /**
     * 创建视图，此方法不要做重操作，初始化视图即可
     *
     * @param binding 绑定对象
     * @return view
     */
    public View createView(SignalBinding binding) {
        // This default makes findView return null.
        return null;
    }

    /**
     * 查询视图，按绑定对象的名称查找对应标签的子视图
     *
     * @param binding 绑定对象
     * @return view
     */
    public View findView(SignalBinding binding) {
        // A view is built on every lookup. The method returns the child tagged with the binding
        // key, or null.
        View view = createView(binding);
        return view == null ? null : view.findViewWithTag(binding.getKey());
    }

    /**
     * 应用状态
     *
     * @param view    视图
     * @param binding 绑定对象
     * @param request 告警请求
     * @return String
     */
    public String applyState(View view, SignalBinding binding, SignalRequest request) {
        // States "0", "1" and "3" are shown as normal and "2" as a warning. Any other state
        // changes nothing. completed is set in every case.
        switch (request.getState()) {
            case SignalBinding.STATE_ZERO:
            case SignalBinding.STATE_ONE:
            case SignalBinding.LEVEL_THREE:
                applyNormalState(view, binding);
                break;
            case SignalBinding.STATE_TWO:
                applyWarnState(view, binding);
                break;
            default:
                break;
        }
        request.getCompleted().set(true);
        return request.getState();
    }

    /**
     * 应用正常状态
     *
     * @param view    视图
     * @param binding 绑定对象
     */
    public void applyNormalState(View view, SignalBinding binding) {
    }

    /**
     * 应用告警状态
     *
     * @param view    视图
     * @param binding 绑定对象
     */
    public void applyWarnState(View view, SignalBinding binding) {
    }

    /**
     * 调度方法，查找视图并应用状态
     *
     * @param binding 绑定对象
     * @param request 请求对象
     */
    public void dispatch(SignalBinding binding, SignalRequest request) {
        // The view may be null, so overrides of the apply methods must handle null.
        View view = findView(binding);
        applyState(view, binding, request);
    }
}
