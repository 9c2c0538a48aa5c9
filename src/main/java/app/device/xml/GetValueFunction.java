/*
 * A raw Function that casts its argument to AlarmReason and returns the value from its getValue.
 */
package app.device.xml;

import java.util.function.Function;

import app.device.xml.model.AlarmReason;

/**
 * 为了实现从alarmreason调用getvalue方法
 */
public final class GetValueFunction implements Function{
    public GetValueFunction(){}

    @Override
    public Object apply(Object obj){
        return ((AlarmReason) obj).getValue();
    }
}
