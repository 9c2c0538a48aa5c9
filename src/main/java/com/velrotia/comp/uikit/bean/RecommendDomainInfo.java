package com.velrotia.comp.uikit.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The recommended server domains of the domain name dialog (assets
 * RecommendDomainConfiguration.json): each entry's label, a string resource name, and its domain.
 */
@Getter
@Setter
public class RecommendDomainInfo {
    private List<DomainNameBean> sitePowerDomainInfoList;

    /**
     * One recommended domain.
     */
    @Getter
    @Setter
    public static class DomainNameBean {
        private String domainNameKeyResId;

        private String domainNameValue;
    }
}
