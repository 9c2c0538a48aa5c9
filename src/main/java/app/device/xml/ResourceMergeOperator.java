/*
 * A single shared BinaryOperator over InfoNode that hands both nodes to
 * DeviceXmlParser.pickFirstOf, a different method from the one ResourceCombineOperator calls.
 */
package app.device.xml;

import app.device.xml.model.InfoNode;

import java.util.function.BinaryOperator;

enum ResourceMergeOperator implements BinaryOperator<InfoNode> {
    INSTANCE;

    ResourceMergeOperator() {
    }

    @Override
    public InfoNode apply(InfoNode first, InfoNode second) {
        return DeviceXmlParser.pickFirstOf(first, second);
    }
}
