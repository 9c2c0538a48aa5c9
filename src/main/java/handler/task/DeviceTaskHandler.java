package handler.task;

import android.os.Handler;

import app.alarm.modbus.ModbusAlarmItem;
import app.handler.MessageDispatcher;

import java.util.List;

/**
 * 设备任务处理器，定义任务相关的映射和结果处理。
 */
public abstract class DeviceTaskHandler extends MessageDispatcher {
    /**
     * 映射错误码。
     *
     * @param code 错误码
     * @return int 映射后的错误码
     */
    public abstract int mapCode(int code);

    /**
     * 状态处理。
     *
     * @param state 设备当前的状态
     * @return int 设备应处的新状态
     */
    public abstract int mapStatus(int state);

    /**
     * 结果收集。
     *
     * @param results 任务结果列表
     * @return int 结果状态
     */
    public abstract int collectResults(List<ModbusAlarmItem> results);

    /**
     * 获取任务的优先级。
     *
     * @return int 任务的优先级, 默认 0
     */
    public int getPriority() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }

    /**
     * 获取任务超时时间。
     *
     * @return int 任务的超时时间, 默认 0
     */
    public int getTimeout() {
        return 0;
    }

    /**
     * 构造函数。
     *
     * @param handler 通知线程
     */
    public DeviceTaskHandler(Handler handler) {
        super(handler);
    }

    /**
     * The int argument is ignored. This constructor behaves the same as the one-argument
     * constructor.
     */
    public DeviceTaskHandler(Handler handler, int i) {
        super(handler);
    }
}
