/*
 * A java.util.function.Function for Optional or Stream pipelines; input that is not a ConnectParam
 * throws ClassCastException on the cast.
 */
package app.login.adapters;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Returns getBuilder of a ConnectParam.
 */
public final class ServerInfoMapper implements Function {
    public ServerInfoMapper() {}
    @Override public final Object apply(Object arg) {return ((ConnectParam)arg).getBuilder();}
}
