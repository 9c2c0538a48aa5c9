/*
 * A raw Consumer holding one fixed InfoNode; each object passed to accept is cast to NodeVisitor
 * and made to visit that node.
 */
package app.device.xml;

import java.util.function.Consumer;

import app.device.xml.model.InfoNode;
import app.device.xml.model.NodeVisitor;

/**
 * 为了实现对node_visitor使用
 */
public final class TargetConsumer implements Consumer{
    public final InfoNode target;

    public TargetConsumer(InfoNode target){
        this.target = target;
    }

    @Override
    public final void accept(Object visitorObj){
        ((NodeVisitor) visitorObj).visit(target);
    }
}
