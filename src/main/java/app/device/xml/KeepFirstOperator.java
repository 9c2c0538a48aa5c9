/*
 * A raw BinaryOperator that casts both arguments to ParsedDeviceData and returns the first, so the
 * earlier element wins on a duplicate.
 */
package app.device.xml;

import java.util.function.BinaryOperator;

import app.device.xml.model.ParsedDeviceData;

/**
 * 为了实现重复时保留第一个
 */
public final class KeepFirstOperator implements BinaryOperator{
    public KeepFirstOperator(){}

    @Override
    public Object apply(Object kept, Object duplicate){
        ParsedDeviceData second = (ParsedDeviceData) duplicate;
        return (ParsedDeviceData) kept;
    }
}
