/*
 * Builds HTTPS GET connections that use an SSL context built from the app's certificate and a
 * hostname verifier that accepts only the configured solar URL host. It also checks connectivity,
 * pings that same host and starts login-token requests through UserApi. Both verifier classes end
 * in verifySolarUrlHost: SolarUrlHostnameChecker calls it directly, and SolarUrlHostnameVerifier
 * reaches it through matchesSolarUrl. exitApp ends the app, navigates away, then subscribes off
 * the caller thread to a login-token request that UserParamMapper builds once the UserApi service
 * is available.
 */
package app.upgrade3;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.net.HttpLoader;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.velrotia.app.base.security.ssl.CustomSSLSocketFactory;
import app.startup.DefaultObserverSubscriber;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.data.bean.ConfigurationInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * HttpsUtil工具类
 */
public class HttpsUtils {
    public static final String TAG = "HttpsUtils";

    /**
     * 判断网络是否连接
     *
     * @param context 上下文
     * @return true is connected
     */
    public static boolean isNetworkConnected(Context context) {
        // 获取系统的连接服务
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 判断是否获取到了系统的连接服务
        if (connectivity != null) {
            // 获取网络连接的信息
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // 判断当前是否有网络连接
            if (info != null && info.isConnected()) {
                // 判断当前网络状态是否为连接状态
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    // Returns true only when the connectivity service exists, there is an active
                    // network, it reports isConnected and its state is CONNECTED; every other case
                    // falls through to false.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 建立HttpsURLConnection
     *
     * @param context 上下文
     * @param urlPath 请求访问的URL
     * @return HttpsURLConnection
     */
    public static HttpURLConnection openHttpsConnection(Context context, String urlPath) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(urlPath);
            // The cast expects an https URL; the only exception caught below is IOException.
            connection = (HttpsURLConnection) url.openConnection();
            // 设置SSLSocketFactory
            SSLContext sslContext = CrlUtil.getSSLContext(CrlUtil.getCertificate(context));
            // With no SSL context the connection keeps its default socket factory, but the
            // hostname verifier below is replaced either way.
            if (sslContext != null) {
                AppLogger.info(TAG, "getConnection setSSLSocketFactory");
                SSLSocketFactory factory = sslContext.getSocketFactory();
                connection.setSSLSocketFactory(new CustomSSLSocketFactory(factory));
            }
            // Every connection built here accepts only the configured solar URL host, so a request
            // to any other host fails hostname verification.
            connection.setHostnameVerifier(new SolarUrlHostnameChecker());
            connection.setRequestMethod("GET");
            // Connect and read each time out after 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
        } catch (IOException e) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getConnection e: ")));
            // A malformed URL or a failed open yields null, so callers must check for it.
            return null;
        }
        return connection;
    }

    public static HttpURLConnection createConnection(Context context, String urlPath) {
        return openHttpsConnection(context, urlPath);
    }

    /**
     * 按URL建立连接的工厂
     *
     * @param context 上下文
     * @return 连接工厂
     */
    public static HttpLoader.ConnectionFactory getConnectionFactory(Context context) {
        // Each URL the loader asks for gets a fresh connection from openHttpsConnection, using the
        // captured context.
        return url -> openHttpsConnection(context, url);
    }

    /**
     * 检查当前是否为solar url
     *
     * @param hostName 主机名
     * @param session  SSLSession
     * @return 校验是否通过
     */
    public static boolean verifySolarUrlHost(String hostName, SSLSession session) {
        // Checks run in order and stop at the first failure: the host must be non-empty, must
        // equal getSolarUrl() exactly, and must then pass the platform default verifier for this
        // session. For example, if the solar URL is "a.example" and the host is "b.example", the
        // result is false and the default verifier is never called.
        return !TextUtils.isEmpty(hostName) && TextUtils.equals(ConfigurationInfo.getSolarUrl(), hostName)
            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
    }

    public static boolean checkSolarUrlHost(String hostName, SSLSession session) {
        return verifySolarUrlHost(hostName, session);
    }

    public static boolean verifySolarUrlHostAlt(String hostName, SSLSession session) {
        // Goes through matchesSolarUrl, which gives the same result as verifySolarUrlHost.
        return matchesSolarUrl(hostName, session);
    }

    public static boolean matchesSolarUrl(String hostName, SSLSession session) {
        return verifySolarUrlHost(hostName, session);
    }

    public static HostnameVerifier getSolarUrlHostnameVerifier() {
        // Returns a new verifier on each call.
        return new SolarUrlHostnameVerifier();
    }

    /**
     * 诊断工具中执行ping网络的检测功能
     *
     * @return 网络是否ping通
     */
    public static boolean pingSolarUrl() {
        boolean resultTag;
        // The configured solar URL is passed to ping as its host argument.
        String pingType = ConfigurationInfo.getSolarUrl();
        Process process = null;
        InputStream inputStreamIn = null;
        BufferedReader successReader = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder("/system/bin/ping",
                "-c 1", "-w 3", pingType);
            // 把error stream重定向到other stream来
            processBuilder.redirectErrorStream(true);
            // Error output is merged into standard output, so the loop below drains one pipe;
            // reading it to the end before waitFor keeps the process from blocking on a full pipe.
            process = processBuilder.start();
            inputStreamIn = process.getInputStream();
            // 获取输入流
            successReader = new BufferedReader(new InputStreamReader(inputStreamIn, Charset.forName("UTF-8")));
            StringBuffer buffer = new StringBuffer();
            String lineText;
            while ((lineText = successReader.readLine()) != null) {
                buffer.append(lineText);
            }
            successReader.close();
            // Exit code 0 means the ping got a reply; any other code counts as failure.
            int foundMatchingWorker = process.waitFor();
            if (foundMatchingWorker == 0) {
                resultTag = true;
                AppLogger.info(TAG, "ping result = success");
            } else {
                resultTag = false;
                AppLogger.info(TAG, "ping result = failed");
            }
        } catch (IOException e) {
            resultTag = false;
            AppLogger.info(TAG, "ping result = IOException");
        } catch (InterruptedException e) {
            resultTag = false;
            AppLogger.info(TAG, "ping result = InterruptedException");
        } catch (Throwable e) {
            AppLogger.info(TAG, "ping result = null");
            throw e;
        } finally {
            FileUtils.closeStream(inputStreamIn);
            FileUtils.closeStream(successReader);
        }
        return resultTag;
    }

    /**
     * 登录
     *
     * @param userParam 用户信息
     * @param userApi   用户相关的api
     * @return 网络请求返回内容
     */
    public static ObservableSource requestUserLogin(UserParam userParam, UserApi userApi) throws Throwable {
        // Requests a login token with true as the second argument; the source is whatever UserApi
        // returns, and this variant declares Throwable.
        return userApi.getLoginToken(userParam, true);
    }

    public static ObservableSource requestLoginToken(UserParam userParam, UserApi userApi) {
        return userApi.getLoginToken(userParam, true);
    }

    /**
     * 退出App
     * 请求注销前需要传入appId
     */
    public static void exitApp(String appId) {
        AppLogger.info(TAG, "exitApp , mAppId =" + appId);
        AppUtils.getInstance().endApp(appId);
        // Navigation happens right after the app is ended and before the request below is built.
        RouterUtils.startActivity("ECSDeviceDebugViewController", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        UserParam userParam = new UserParam();
        // Only the client id is set on this parameter.
        userParam.setAppClientId(DeviceUtils.getClientId());
        // The UserApi service is fetched asynchronously, then flatMap with UserParamMapper turns
        // it into its login-token request. subscribeOn(io) runs this work off the caller thread,
        // and the default observer starts the subscription.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new UserParamMapper(userParam))
            .subscribeOn(Schedulers.io()));
    }
}
