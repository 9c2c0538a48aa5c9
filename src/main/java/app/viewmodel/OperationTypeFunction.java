/*
 * Holds one OperationType fixed at construction. When applied to a UserApi, it returns that API's
 * checkOperationPermission result, so a stream that first resolves the UserApi can then ask about
 * that single operation.
 */
package app.viewmodel;

import com.velrotia.app.platform.usermanager.bean.OperationType;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class OperationTypeFunction implements Function {
    public final OperationType operationType;

    /**
     * 构造方法
     * @param operationType operationType
     */
    public OperationTypeFunction(OperationType operationType) {
        this.operationType = operationType;
    }

    @Override
    public Object apply(Object param) {
        OperationType opType = this.operationType;
        return ((UserApi) param).checkOperationPermission(opType);
    }
}
