/*
 * A mapping step for RxJava flatMap. It holds a user name and, given the user service, returns
 * that service's getVerificationRule call for that name.
 */
package app.userprofile;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class VerificationRuleCall implements Function {

    public final String userName;

    public VerificationRuleCall(String userName) {
        this.userName = userName;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).getVerificationRule(this.userName);
    }
}
