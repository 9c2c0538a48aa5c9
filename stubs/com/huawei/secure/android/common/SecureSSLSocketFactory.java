// Stand-in for Huawei SecurityBase's SecureSSLSocketFactory (no registry here serves Huawei's
// SDKs): a TLS socket factory that trusts the system's certificate authorities and offers only
// TLS 1.2 and 1.3.
package com.huawei.secure.android.common;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SecureSSLSocketFactory extends SSLSocketFactory {
    private static volatile SecureSSLSocketFactory sInstance;
    private final SSLSocketFactory mDelegate;

    private SecureSSLSocketFactory() throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        mDelegate = context.getSocketFactory();
    }

    public static SecureSSLSocketFactory getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SecureSSLSocketFactory.class) {
                if (sInstance == null) {
                    try {
                        sInstance = new SecureSSLSocketFactory();
                    } catch (GeneralSecurityException e) {
                        throw new IllegalStateException("no TLS", e);
                    }
                }
            }
        }
        return sInstance;
    }

    private Socket secure(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String protocol : ssl.getSupportedProtocols()) {
                if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                    protocols.add(protocol);
                }
            }
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return secure(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return secure(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return secure(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return secure(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return secure(mDelegate.createSocket(address, port, localAddress, localPort));
    }
}
