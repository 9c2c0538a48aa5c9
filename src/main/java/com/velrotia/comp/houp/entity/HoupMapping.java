package com.velrotia.comp.houp.entity;

import com.velrotia.app.base.util.JsonUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Which product families of the upgrade server a product type (an offering name of the local version
 * file) belongs to; the pairs are read from the asset houp_mapping.json.
 */
public class HoupMapping {
    private String productType;

    private String productFamily;

    public String getProductFamily() {
        return productFamily;
    }

    public static List<HoupMapping> getMappingByProductType(String productType) {
        return JsonUtil.getListFromAssetFile(HoupMapping.class, "houp_mapping.json").stream()
                .filter(mapping -> mapping.productType != null && mapping.productType.equals(productType))
                .collect(Collectors.toList());
    }
}
