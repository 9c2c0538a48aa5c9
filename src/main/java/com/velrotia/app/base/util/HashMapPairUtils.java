package com.velrotia.app.base.util;

import java.util.HashMap;

/**
 * Utility class for performing operations on HashMap
 *
 */
public final class HashMapPairUtils {
    /**
     * Creates a pair map with two key-value pairs
     *
     * @param fileKey  Key for the first value
     * @param fileName   first value to include in the pair
     * @param filePathKey  Key for the second value
     * @param filePath   Second value to include in the pair
     * @return HashMap<String, String> containing the two key-value pairs
     */
    public static HashMap createPairMap(String fileKey, String fileName, String filePathKey, String filePath) {
        // A plain HashMap, so iteration order need not match insertion order.
        HashMap<String, String> logKeyPair = new HashMap<>();
        logKeyPair.put(fileKey, fileName);
        // If both keys are equal, filePath overwrites fileName and the map holds one entry.
        logKeyPair.put(filePathKey, filePath);
        return logKeyPair;
    }
}
