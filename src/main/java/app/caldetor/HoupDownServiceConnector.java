/*
 * Service connector for upgrade package downloads. On init it registers HoupDownServiceImpl as the
 * implementation of HoupDownloadApi under the "HOUP_DOWN" tag, and it supplies a body-level
 * logging interceptor.
 */
package app.caldetor;

import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;

import net.http.ApiConfig;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 升级包下载的服务连接器
 */
public class HoupDownServiceConnector extends HttpServiceConnector {
    public static final String TAG = "HoupDownServiceConnector";

    public HoupDownServiceConnector() {
    }

    @Override
    public String getRetrofitManagerTag() {
        return "HOUP_DOWN";
    }

    @Override
    public void init() {
        super.init();
        // super.init() runs first, so the base connector is set up before the service is
        // registered.
        addService(HoupDownloadApi.class, new HoupDownServiceImpl());
    }

    @Override
    public ApiConfig.ApiConfigBuilder createHttpConfigsBuilder() {
        return super.createHttpConfigsBuilder();
    }

    public final HttpLoggingInterceptor createLogInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(this::logMessage);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }

    public final void logMessage(String msg) {
        // The msg argument is ignored, so every logged line prints only the fixed word and no
        // header or body text.
        AppLogger.info(TAG, "downing");
    }

    @Override
    public Interceptor getLogInterceptor() {
        return createLogInterceptor();
    }
}
