/*
 * Function that returns getBtName() of a ConnectParam.BtParam input, so it can follow
 * CertInfoFunction's output.
 */
package app.login.adapter;

import app.connect.ConnectParam;

import java.util.function.Function;

public final class CertItemFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((ConnectParam.BtParam) obj).getBtName();
    }

}
