/*
 * One page of site tree nodes: the page number, an item count, a total count and the node list.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 站点节点分页结果
 */
public class ElvomexSiteNodeResult {
    private int pageNum;

    private int itemNum;

    /**
     * Nothing here ties totalCount or itemNum to nodeObjects.size(); each is read as given.
     */
    private int totalCount;

    private List<ElvomexSiteNodeInfo> nodeObjects;

    public int getPageNum() {
        return pageNum;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ElvomexSiteNodeInfo> getNodeObjects() {
        return nodeObjects;
    }
}
