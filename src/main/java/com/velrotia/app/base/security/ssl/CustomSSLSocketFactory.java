/*
 * Wraps an SSLSocketFactory so every socket it hands out, connected or not, has only TLS 1.2 and
 * TLS 1.3 enabled. The delegate is either supplied directly or built from a TLS context whose
 * trust manager is a CustomX509TrustManager over the given KeyStore. In that case, server chains
 * go through that class's date, trust and CRL checks. Each createSocket overload forwards its
 * arguments to the delegate unchanged, then narrows the enabled protocols before returning the
 * socket.
 */
package com.velrotia.app.base.security.ssl;

import com.velrotia.app.base.security.SecurityUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 自定义TLS1.3连接的socket
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {
    private static final String SSL_TLS = "TLS";
    private static final String SSL_TLS_12 = "TLSv1.2";
    private static final String SSL_TLS_13 = "TLSv1.3";
    private final SSLSocketFactory mSSLSocketFactory;

    /**
     * 对socket兼容TLS1.3包括证书认证
     *
     * @param keyStore certificate
     * @throws NoSuchAlgorithmException 异常
     * @throws KeyManagementException 异常
     * @throws KeyStoreException 异常
     */
    public CustomSSLSocketFactory(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        // The generic "TLS" context supports several versions; the version limit is applied per
        // socket in createSocket rather than here. Passing null key managers leaves their choice
        // to the installed providers.
        SSLContext sslContext = SSLContext.getInstance(SSL_TLS);
        sslContext.init(null, new TrustManager[]{new CustomX509TrustManager(keyStore)}, SecurityUtil.drbg());
        mSSLSocketFactory = sslContext.getSocketFactory();
    }

    /**
     * Opens its sockets, limited to TLS 1.2 and 1.3, through the given factory.
     */
    public CustomSSLSocketFactory(SSLSocketFactory factory) {
        mSSLSocketFactory = factory;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The delegate must return SSLSocket instances or the cast throws ClassCastException.
        // setEnabledProtocols throws IllegalArgumentException if the provider does not support one
        // of the two protocol names.
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory.createSocket(s, host, port, autoClose);
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mSSLSocketFactory.getSupportedCipherSuites();
    }

    /**
     * Returns the wrapped factory itself, whose sockets do not get the TLS 1.2/1.3 restriction
     * applied by this class.
     */
    public SSLSocketFactory getSSLSocketFactory() {
        return mSSLSocketFactory;
    }


    @Override
    public String[] getSupportedCipherSuites() {
        return mSSLSocketFactory.getDefaultCipherSuites();
    }

    /**
     * @return socket类
     * @throws IOException 异常
     */
    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket also gets the restriction, so it is in place before any later
        // connect and handshake.
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory.createSocket();
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory.createSocket(host, port);
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }

    /**
     * 添加TLS1.3兼容类
     *
     * @param host       主机地址
     * @param port       端口号
     * @param localHost  本机IP地址
     * @param localPort  端口号
     * @return Socket类
     * @throws IOException 异常
     */
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory.createSocket(host, port, localHost, localPort);
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory.createSocket(host, port);
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
            InetAddress localAddress, int localPort) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLSocketFactory
                .createSocket(address, port, localAddress, localPort);
        sslSocket.setEnabledProtocols(new String[]{SSL_TLS_12, SSL_TLS_13});
        return sslSocket;
    }
}
