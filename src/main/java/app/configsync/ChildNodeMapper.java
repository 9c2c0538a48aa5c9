/*
 * Maps a BranchSection to its child nodes through getChildNode. Input of any other type throws
 * ClassCastException.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Function;

/**
 * 获取支路的子节点
 */
public final class ChildNodeMapper implements Function {
    public ChildNodeMapper() {}

    @Override
    public final Object apply(Object branchSection) {
        return ((BranchSection) branchSection).getChildNode();
    }
}
