/*
 * Fills the router's service table. load receives a map from each interface class to a set of
 * RouterMeta entries. Each entry ties an implementation class, the provider that creates it and
 * its alias to that interface. Entries are added through put, which creates an interface's set on
 * first use and otherwise adds to the existing set, so several implementations can sit under one
 * interface.
 */
package com.didi.drouter.loader.host;

import app.encrypt.ApiKeyCipher;
import app.encrypt.service.ApiKeyEncryptService;
import app.encrypt.service.EncryptManagerService;
import app.http.HttpClient;
import app.http2.HttpClientImpl;
import app.http2.HttpManager;
import app.privacy.PrivacyAgreementService;
import app.service.registry.AnalyticsImplProvider;
import app.service.registry.CertManagerImplProvider;
import app.service.registry.HiAnalyticsInitHelperProvider;
import app.service.registry.HttpClientImplProvider;
import app.service.registry.HttpManagerProvider;
import app.service.registry.PrivacyAgreementServiceProvider;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.huawei.digitalpower.app.bi.api.IAnalytics;
import com.huawei.digitalpower.app.bi.api.IAnalyticsInitHelper;
import com.huawei.digitalpower.app.bi.helper.HiAnalyticsInitHelper;
import com.huawei.digitalpower.app.bi.utils.AnalyticsImpl;
import com.huawei.digitalpower.comp.cert.CertManagerImpl;
import com.huawei.digitalpower.comp.cert.api.ICertManager;
import com.velrotia.app.uikit.helper.PrivacyDialogHelper;

import app.encrypt.EncryptManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import registry.ApiKeyEncryptServiceProvider;
import registry.EncryptManagerServiceProvider;

/**
 * The service table: each @Service implementation under the interfaces it serves (its function)
 * and its alias, with the proxy that creates it. RouterUtils, the encryption
 * managers and CertManager find services through it.
 */
public class ServiceLoader extends MetaLoader {
    @Override
    public void load(Map data) {
        put(HttpClient.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(HttpClientImpl.class, new HttpClientImplProvider(), "/http/HttpClient"), data);
        // Two types named HttpManager meet here: the key is app.http.HttpManager, while the
        // implementation is the imported app.http2.HttpManager.
        put(app.http.HttpManager.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(HttpManager.class, new HttpManagerProvider(), "/http/HttpManager"), data);
        put(EncryptManager.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(EncryptManagerService.class, new EncryptManagerServiceProvider(),
                        "/encrypt/encryptManager"), data);
        put(ApiKeyCipher.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(ApiKeyEncryptService.class, new ApiKeyEncryptServiceProvider(),
                        "/encrypt/apikeyEncryptApi"), data);
        // Registered with an empty alias, so this service is told apart by its interface key
        // alone.
        put(PrivacyDialogHelper.LinkActionListener.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(PrivacyAgreementService.class, new PrivacyAgreementServiceProvider(), ""), data);
        // The analytics entries take their aliases from the interfaces' ROUT_URL constants, so a
        // lookup by alias has to use those same constants.
        put(IAnalyticsInitHelper.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(HiAnalyticsInitHelper.class, new HiAnalyticsInitHelperProvider(),
                        IAnalyticsInitHelper.ROUT_URL), data);
        put(IAnalytics.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(AnalyticsImpl.class, new AnalyticsImplProvider(), IAnalytics.ROUT_URL), data);
        put(ICertManager.class, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(CertManagerImpl.class, new CertManagerImplProvider(), "/cert/certManager"), data);
    }

    @SuppressWarnings("unchecked")
    private static void put(Class<?> function, RouterMeta meta, Map data) {
        // The cast assumes every value already in the map is a set of RouterMeta, which is what
        // put stores.
        Set<RouterMeta> metas = (Set<RouterMeta>) data.get(function);
        if (metas == null) {
            metas = new HashSet<>();
            data.put(function, metas);
        }
        // Adding to the existing set keeps any entries already registered under the same
        // interface.
        metas.add(meta);
    }
}
