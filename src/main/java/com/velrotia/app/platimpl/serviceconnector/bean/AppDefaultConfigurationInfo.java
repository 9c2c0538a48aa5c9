package com.velrotia.app.platimpl.serviceconnector.bean;

/**
 * The app's default configuration values (assets apps/app_default_configuration_info.json): for a
 * site power device, the signals of its domain name and DNS server and the values they get when the
 * device reports none.
 */
public class AppDefaultConfigurationInfo {
    private SitePowerDefaultConfigurationInfo sitePowerConfigurationInfo;

    public SitePowerDefaultConfigurationInfo getSitePowerConfigurationInfo() {
        return sitePowerConfigurationInfo;
    }

    /**
     * Default domain name and DNS server of a site power device, with the ids of their signals.
     */
    public static class SitePowerDefaultConfigurationInfo {
        private String domainNameSignalId;
        private String dnsServiceIpSignalId;
        private String defaultDomainNameValue;
        private String defaultDnsServiceIpValue;

        public String getDomainNameSignalId() {
            return domainNameSignalId;
        }

        public String getDnsServiceIpSignalId() {
            return dnsServiceIpSignalId;
        }

        public String getDefaultDomainNameValue() {
            return defaultDomainNameValue;
        }

        public String getDefaultDnsServiceIpValue() {
            return defaultDnsServiceIpValue;
        }
    }
}
