/*
 * Maps a ServerInfo to its isDeployInChina value, so server records can be tested in
 * java.util.function pipelines.
 */
package app.login.adapters;

import com.velrotia.app.platform.generalmanager.bean.ServerInfo;

import java.util.function.Function;

public final class ServerChinaFunction implements Function {
    public ServerChinaFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ServerInfo) obj).isDeployInChina();
    }
}
