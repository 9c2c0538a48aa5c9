/*
 * A single shared Function that maps an InfoNode to the node that DeviceXmlParser.identityOf
 * returns, which suits a value mapper.
 */
package app.device.xml;

import app.device.xml.model.InfoNode;

import java.util.function.Function;

enum ResourceSelectFunction implements Function<InfoNode, InfoNode> {
    INSTANCE;

    ResourceSelectFunction() {
    }

    @Override
    public InfoNode apply(InfoNode node) {
        return DeviceXmlParser.identityOf(node);
    }
}
