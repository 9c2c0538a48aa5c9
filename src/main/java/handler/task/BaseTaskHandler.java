package handler.task;

import android.os.Handler;

import app.alarm.modbus.ModbusAlarmItem;

import lombok.Getter;

/**
 * 基本任务处理器，提供任务执行、检查和处理的基本框架。
 */
public abstract class BaseTaskHandler {
    /**
     * 定义任务执行策略
     *
     * @param task    待执行的设备任务
     * @param context 任务执行所在的上下文环境
     * @return int  任务执行结果的状态码
     */
    public abstract int runTask(ModbusAlarmItem task, DeviceTaskHandler context);

    /**
     * 定义任务检查逻辑
     *
     * @param context 任务执行所在的上下文环境
     * @return int  任务执行结果的状态码
     */
    public abstract int checkTask(DeviceTaskHandler context);

    /**
     * 指定任务处理函数
     *
     * @param result 传入任务结果
     */
    public abstract void processTask(Object result);

    /**
     * Lombok generates getHandler for this field. The field is public and set in the constructor.
     */
    @Getter
    public Handler handler;

    /**
     * 构造函数，创建一个基本任务处理器实例。
     *
     * @param handler 任务通知线程
     */
    public BaseTaskHandler(Handler handler) {
        super();
        // 设置消息处理器供后续使用
        this.handler = handler;
    }
}
