package app.login.adapters;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * Returns getBuilder of a ConnectParam; the int argument is ignored.
 */
public final class ServerInfoMapper implements Function {
    public ServerInfoMapper() {}
    public ServerInfoMapper(int arg) {} @Override public final Object apply(Object arg) {return ((ConnectParam)arg).getBuilder();}
}
