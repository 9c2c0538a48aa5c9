/*
 * A raw Function whose apply casts its argument to ParsedDeviceData, throwing ClassCastException
 * for any other non-null type.
 */
package app.device.xml;

import java.util.function.Function;

import app.device.xml.model.ParsedDeviceData;

/**
 * 为了实现对象转ParsedDeviceData使用
 */
public final class CastToParsedDataFunction implements Function{
    public CastToParsedDataFunction(){}

    @Override
    public Object apply(Object obj){
        return (ParsedDeviceData) obj;
    }
}
