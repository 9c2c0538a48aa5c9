/*
 * Base for HTTP/HTTPS service connectors: init() obtains an HttpSession from the routed
 * HttpManager, feeds it an ApiConfig built from the connection parameters, certificates,
 * converters and interceptors, then adds headers. Subclasses shape that build by overriding hooks
 * such as getConnectionSpec, addSSLConfig, getInterceptors and getLogInterceptor, all of which are
 * read during init(). connect() and a successful changeCer() both rerun init(), so configuration
 * changes take effect through that path. createService() and getRetrofit() depend on init() having
 * run first.
 */
package app.http.retrofit;

import androidx.annotation.NonNull;

import app.connector2.AbstractServiceConnector;
import app.http.HttpManager;
import app.http.HttpSession;
import app.net.interceptor.InterceptorProvider;
import app.startup.ConnParamSummaryMapper;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.datetime.TimeZoneUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import net.http.ApiConfig;
import net.http.ClientSettings;
import net.http.SslConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;

/**
 * 基于HTTP协议访问的连接，包括HTTP/HTTPS协议
 */
public abstract class HttpServiceConnector extends AbstractServiceConnector
    implements InterceptorProvider {
    private static final String TAG = "HttpServiceConnector";

    private static final String SSL_PROTOCOL_CER = "server.cer";

    private static final String GLOBAL_SIGN_CER = "GlobalSign.cer";

    private static final String COLON = ":";

    /**
     * Null until init() runs; createService() dereferences it without a check.
     */
    private HttpSession mRetrofitManager;

    /**
     * 重新初始化配置，配置从connParam中获取
     */
    public void init() {
        // Falls back to EmptyRetrofitManager when no HttpManager is routed or getSessionFor
        // returns null, because Optional.map turns a null result into empty; that fallback only
        // logs and returns null or empty values.
        mRetrofitManager = Optional.ofNullable(RouterUtils.getInterfaceImpl(
                "/http/HttpManager", HttpManager.class))
            .map(manager -> manager.getSessionFor(getRetrofitManagerTag()))
            .orElseGet(new EmptyRetrofitManagerSupplier());
        // Must follow the assignment above; building the config calls getConnParam().getAddress()
        // without a null check, so a null connection parameter throws here.
        mRetrofitManager.addInterceptor(getConfigsBean());
        initHeaders();
    }

    private void initHeaders() {
        String conn = (String) Optional.ofNullable(getConnParam())
            .map(new ConnParamSummaryMapper())
            .orElse("");
        // Timezone headers are added only for the two listed connection kinds; a null connection
        // parameter maps to "" and skips them.
        if (!StringUtils.isEmptySting(conn)
            && StringUtils.hasEquals(conn, "power_cube_m", "pms_site")) {
            mRetrofitManager.putHeader("timezoneoffset", TimeZoneUtil.getTimezoneOffset());
            mRetrofitManager.putHeader("user_time_show_dst", "1");
        }
    }

    public String getRetrofitManagerTag() {
        return "DEFAULT_TAG";
    }

    @Override
    public Observable<BaseResponse<Boolean>> changeCer(String certificatePath) {
        return Observable.just(certificatePath).flatMap(path -> {
            // Outcome is carried in the data flag, not the code: the code is always 0, and only a
            // successful copy triggers init() so that getHttpsSSL() rereads the new file.
            boolean isSuccess = FileUtils.copy(path, getCerFile());
            String successMsg = BaseApp.getContext().getString(R.string.replace_cer_failed);
            if (isSuccess) {
                // 初始化Retrofit以使证书生效
                init();
                successMsg = BaseApp.getContext().getString(R.string.replace_cer_succeed);
            }
            return Observable.just(new BaseResponse<>(0, successMsg, isSuccess));
        });
    }

    @Override
    public Observable<BaseResponse<String>> connect() {
        // Always reports code 0 and "Successful"; init() returns nothing, so problems there
        // surface only as exceptions or as the fallback session.
        close();
        init();
        BaseResponse<String> baseResponse = new BaseResponse<>();
        baseResponse.setCode(0);
        baseResponse.setData("Successful");
        return Observable.just(baseResponse);
    }

    @Override
    public void close() {
        // 子类实现
    }

    /**
     * 获取Retrofit管理类.
     */
    public HttpSession getRetrofit() {
        return mRetrofitManager;
    }

    @Override
    public List<Interceptor> getHttpInterceptors() {
        // Returns null rather than an empty list when no session exists yet or the session has no
        // OkHttpClient, as with EmptyRetrofitManager.
        if (getRetrofit() == null) {
            return null;
        }
        if (getRetrofit().getOkHttpClient() == null) {
            return null;
        }
        return getRetrofit().getOkHttpClient().interceptors();
    }

    /**
     * 获取连接规格
     *
     * @return 连接规格列表，默认为null
     */
    public List<ConnectionSpec> getConnectionSpec() {
        return null;
    }

    /**
     * 获取SSL配置;
     * 调用该方法，会应用系统缺省证书库和调用addSSLConfig方法添加的CA证书
     *
     * @return SSL配置
     */
    public SslConfig getHttpsSSL() {
        final SslConfig.SslConfigBuilder sslConfigBuilder = new SslConfig.SslConfigBuilder();
        sslConfigBuilder.keyStoreType = "PKCS12";
        // 证书文件路径
        String certificate = getCerFile();
        File certificateFile = new File(certificate);
        // A custom file wins only if it exists, is a regular file and is non-empty; otherwise both
        // bundled certificates are added. addSSLConfig runs after either branch, so subclass
        // additions are always layered on top.
        if (certificateFile.exists() && certificateFile.isFile() && certificateFile.length() > 0) {
            // 证书文件存在且非空时使用该证书文件
            sslConfigBuilder.addCertificateFile(certificate);
        } else {
            // 否则使用内置的证书文件
            sslConfigBuilder.addCertificate(SSL_PROTOCOL_CER);
            sslConfigBuilder.addCertificate(GLOBAL_SIGN_CER);
        }
        addSSLConfig(sslConfigBuilder);
        return new SslConfig(sslConfigBuilder);
    }

    /**
     * 增加SSL配置
     * 在后续有上下文环境之后可在该方法中动态增加CA证书
     *
     * @param sslConfigBuilder 自签名证书配置
     */
    public void addSSLConfig(@NonNull SslConfig.SslConfigBuilder sslConfigBuilder) {
        // 子类可覆写该方法动态增加证书
    }

    /**
     * 获取转换器工厂列表
     *
     * @return 转换器工厂列表
     */
    public List<retrofit2.Converter.Factory> getConverterFactories() {
        return Collections.emptyList();
    }

    /**
     * 创建HTTP配置，存在日志拦截器时将其设置到客户端配置
     *
     * @return HTTP配置
     */
    public ApiConfig getConfigsBean() {
        ApiConfig apiConfig = new ApiConfig(createHttpConfigsBuilder());
        Interceptor logInterceptor = getLogInterceptor();
        if (logInterceptor != null) {
            ClientSettings clientSettings = apiConfig.clientSettings;
            if (clientSettings != null) {
                // Installed as a network interceptor, and only when the config exposes client
                // settings; otherwise the log interceptor is dropped without notice.
                clientSettings.setNetworkInterceptor(logInterceptor);
            }
        }
        return apiConfig;
    }

    /**
     * 根据连接参数创建HTTP配置构建器
     *
     * @return Builder
     */
    public ApiConfig.ApiConfigBuilder createHttpConfigsBuilder() {
        List<ConnectionSpec> protocolSpecList = getConnectionSpec();
        ApiConfig.ApiConfigBuilder builder = new ApiConfig.ApiConfigBuilder();
        // The address is used as returned, so any scheme or path comes from getAddress(); e.g.
        // address "example.com" and port 8443 give "example.com:8443".
        builder.baseUrl = getConnParam().getAddress() + COLON + getConnParam().getPort();
        builder.sslConfig = getHttpsSSL();
        builder.converterFactories = getConverterFactories();
        builder = builder.setInterceptors(getInterceptors());
        // A null or empty spec list leaves the builder's own connection specs untouched.
        if (!Kits.isEmpty(protocolSpecList)) {
            builder.setConnectionSpecs(protocolSpecList);
        }
        return builder;
    }

    /**
     * 拦截器的日志
     *
     * @return 拦截器
     */
    public Interceptor getLogInterceptor() {
        return null;
    }

    /**
     * 添加默认拦截器
     *
     * @return 拦截器
     */
    public List<Interceptor> getInterceptors() {
        return new ArrayList<>();
    }

    public <T> T createService(Class<T> clz) {
        return mRetrofitManager.createService(clz);
    }

    /**
     * 是否帮助文档支持日语
     * @return boolean
     */
    public boolean isSupportJa() {
        return AppUtils.getInstance().isSmartSiteSupportJa();
    }
}
