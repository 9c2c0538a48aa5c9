package app.viewmodel;

import com.velrotia.app.platform.usermanager.bean.OperationType;

import app.usermanager.api.UserApi;

import kj.o_2;

/**
 * Captures an OperationType. Applied to a UserApi, it checks permission for it through
 * checkOperationPermission.
 */
public final class OperationTypeFunction implements o_2 {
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
