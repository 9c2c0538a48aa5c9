/*
 * A raw Function that casts its argument to InfoNode and returns the value from its getValue.
 */
package app.device.xml;

import java.util.function.Function;

import app.device.xml.model.InfoNode;

/**
 * 为了实现InfoNode取value值使用
 */
public final class NodeValueFunction implements Function{
    public NodeValueFunction(){}

    @Override
    public Object apply(Object obj){
        return ((InfoNode) obj).getValue();
    }
}
