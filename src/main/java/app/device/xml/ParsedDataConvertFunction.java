/*
 * A raw Function that casts its argument to ParsedDeviceData and returns whatever
 * XmlDbConverter.resolveEquipTypeId gives for it.
 */
package app.device.xml;

import java.util.function.Function;

import app.device.xml.model.ParsedDeviceData;

/**
 * 为了实现匹配实体id
 */
public final class ParsedDataConvertFunction implements Function{
    public ParsedDataConvertFunction(){}

    @Override
    public Object apply(Object obj){
        return XmlDbConverter.resolveEquipTypeId((ParsedDeviceData) obj);
    }
}
