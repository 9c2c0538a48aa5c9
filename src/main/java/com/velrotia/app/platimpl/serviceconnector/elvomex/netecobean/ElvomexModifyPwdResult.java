/*
 * Password-change result: an error id and a nested list of reason arguments for that error.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 修改密码结果
 */
public class ElvomexModifyPwdResult {
    private String errorId;

    /**
     * errorArgs is null when absent, so getErrorArgs().getReasonArgs() needs a null check first.
     */
    private ErrorArgs errorArgs;

    public String getErrorId() {
        return errorId;
    }

    public ErrorArgs getErrorArgs() {
        return errorArgs;
    }

    /**
     * 错误参数
     */
    public static class ErrorArgs {
        private List<String> reasonArgs;

        public List<String> getReasonArgs() {
            return reasonArgs;
        }

    }
}
