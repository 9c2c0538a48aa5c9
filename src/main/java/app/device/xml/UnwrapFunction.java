/*
 * A raw Function that casts its argument to AlarmReasonDetail and returns the value from its
 * getResult.
 */
package app.device.xml;

import java.util.function.Function;

import app.device.xml.model.AlarmReasonDetail;

/**
 * 为了实现包装类转结果
 */
public final class UnwrapFunction implements Function{
    public UnwrapFunction(){}

    @Override
    public Object apply(Object obj){
        return ((AlarmReasonDetail) obj).getResult();
    }
}
