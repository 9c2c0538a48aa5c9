/*
 * Function that takes the BtParam out of a ConnectParam by calling getBtParam.
 */
package app.login.adapter;

import app.connect.ConnectParam;

import java.util.function.Function;

public final class CertInfoFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((ConnectParam) obj).getBtParam();
    }

}
