/*
 * A single shared BinaryOperator over InfoNode that hands both nodes to DeviceXmlParser.pickFirst,
 * which suits a merge function when nodes are collected into a map.
 */
package app.device.xml;

import app.device.xml.model.InfoNode;

import java.util.function.BinaryOperator;

enum ResourceCombineOperator implements BinaryOperator<InfoNode> {
    INSTANCE;

    ResourceCombineOperator() {
    }

    @Override
    public InfoNode apply(InfoNode first, InfoNode second) {
        return DeviceXmlParser.pickFirst(first, second);
    }
}
