package net.http;

import com.velrotia.app.base.security.ssl.CrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionSpec;

/**
 * HTTPS 配置: 信任的证书 (资源证书或证书文件), 证书库类型, 协议, 主机名白名单与连接规格.
 */
public final class SslConfig {
    private final List<KindValue> certificates;
    private final String keystoreType;
    private final String protocol;
    private final String acceptDir;
    private final String crlDir;
    private final List<String> whitelistHosts;
    private final List<ConnectionSpec> connectionSpecs;

    public SslConfig(SslConfigBuilder builder) {
        certificates = Collections.unmodifiableList(new ArrayList<>(builder.certificates));
        keystoreType = builder.keyStoreType;
        protocol = builder.protocol;
        acceptDir = builder.acceptDir;
        crlDir = builder.crlDir;
        whitelistHosts = Collections.unmodifiableList(new ArrayList<>(builder.whitelistHosts));
        connectionSpecs = builder.connectionSpecs;
    }

    public List<KindValue> getCertificates() {
        return certificates;
    }

    public String getKeystoreType() {
        return keystoreType;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getAcceptDir() {
        return acceptDir;
    }

    public String getCrlDir() {
        return crlDir;
    }

    public List<String> getWhitelistHosts() {
        return whitelistHosts;
    }

    public List<ConnectionSpec> getConnectionSpecs() {
        return connectionSpecs;
    }

    /**
     * SslConfig 构建器
     */
    public static final class SslConfigBuilder {
        /**
         * 证书库类型, 如 PKCS12, bks
         */
        public String keyStoreType = "PKCS12";

        private final String protocol = "TLS";

        private final String acceptDir = CrlUtil.getAcceptDir();

        private final String crlDir = CrlUtil.getCrlDir();

        /**
         * OkHttp 的缺省连接规格: 现代 TLS 与明文
         */
        private final List<ConnectionSpec> connectionSpecs =
            Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);

        private final List<KindValue> certificates = new ArrayList<>();

        private final List<String> whitelistHosts = new ArrayList<>();

        /**
         * 添加 assets 中的证书
         */
        public SslConfigBuilder addCertificate(String assetPath) {
            certificates.add(new KindValue(KindValue.KIND_ASSET, assetPath));
            return this;
        }

        /**
         * 添加证书文件
         */
        public SslConfigBuilder addCertificateFile(String filePath) {
            certificates.add(new KindValue(KindValue.KIND_FILE, filePath));
            return this;
        }

        public SslConfig build() {
            return new SslConfig(this);
        }
    }
}
