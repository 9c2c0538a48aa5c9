/*
 * A single shared Function that maps an InfoNode to the String that DeviceXmlParser.identity
 * returns, which suits a key extractor.
 */
package app.device.xml;

import app.device.xml.model.InfoNode;

import java.util.function.Function;

enum ResourceKeyFunction implements Function<InfoNode, String> {
    INSTANCE;

    ResourceKeyFunction() {
    }

    @Override
    public String apply(InfoNode node) {
        return DeviceXmlParser.identity(node);
    }
}
