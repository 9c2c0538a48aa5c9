/*
 * Serves signal definitions and their display names from JSON files stored under typeName/version.
 * Two signal lists (all signals and config signals) and three id-to-name maps (enums, groups,
 * signal names) are each read on first use, then kept for the life of the object. The current
 * filter is applied when a list is loaded, so setSignalFilter must be called before the first
 * lookup to change what a list holds. Group queries search the config list, while lookups by id
 * search the main signal list.
 */
package com.velrotia.app.platform.model.signal;

import app.device.callback.Signal;
import app.log.AppLogger;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * SignalRepository
 * <p>
 * Get Signal and relevant instance resources
 * </p>
 */
public class SignalRepo {
    private static final String TAG = "SignalRepo";

    private static final String FILE_NAME_ENUM_RES = "enum_res_*";

    private static final String FILE_NAME_GROUP_RES = "group_res_*";

    private static final String FILE_NAME_SIGNAL_RES = "signal_res_*";

    private static final String FILE_TYPE_JSON = ".json";

    private static final String FILE_NAME_SIGNAL = "signal";

    private static final String FILE_CONFIG_NAME_SIGNAL = "config_signal";

    private static final String DEFAULT_VERSION = "default";

    private static final String DEFAULT_LANGUAGE = "cn";

    private final String version;

    private final String typeName;

    private final String lang;

    private final NameMapCache groupNameCache = new NameMapCache();

    private final NameMapCache signalNameCache = new NameMapCache();

    private final NameMapCache enumCache = new NameMapCache();

    private List<Signal> signalList;

    private List<Signal> configSignalList;

    /**
     * The default filter drops signals that have id 0 or a display type above 2; a null filter
     * keeps every signal.
     */
    private Predicate<Signal> mSignalFilter = SignalRepo::isUsableSignal;

    public SignalRepo(String typeName) {
        this(typeName, DEFAULT_VERSION, DEFAULT_LANGUAGE);
    }

    public SignalRepo(String typeNames, String versions, String langs) {
        typeName = typeNames;
        version = versions;
        lang = langs;
        AppLogger.debug(TAG, "this.lang = " + langs);
    }

    /**
     * Example: sigId 7 with display type 2 is kept, while sigId 7 with display type 3 is dropped,
     * and so is any signal with sigId 0.
     */
    private static boolean isUsableSignal(Signal signal) {
        return signal.getSigId() != 0 && signal.getDisplayType() <= 2;
    }

    private static boolean acceptAllSignal(Signal signal) {
        return true;
    }

    /**
     * Value mapper for toMap in getSignalByIds, so each signal itself becomes the map value.
     */
    private static Signal identitySignal(Signal signal) {
        return signal;
    }

    private static boolean acceptAllConfigSignal(Signal signal) {
        return true;
    }

    /**
     * Reads config_signal once and reuses the list on later calls, so a filter set afterwards has
     * no effect on it.
     */
    private List<Signal> getConfigSignalList() {
        if (configSignalList == null) {
            configSignalList = readConfigSignal();
        }
        return configSignalList;
    }

    /**
     * Loads the named resource file into the cache the first time it is needed. A failed parse
     * still yields an empty map, so that empty map is cached and the file is not read again.
     */
    private String getNameRes(NameMapCache nameCache, int id, String fileName) {
        if (nameCache.getNameMap() == null) {
            nameCache.setNameMap(readResource(fileName));
        }
        String res = nameCache.getNameMap().get(id);

        // A name that StringUtils.isEmptySting reports as empty is logged with its id, and an
        // empty string is returned in its place.
        if (StringUtils.isEmptySting(res)) {
            AppLogger.error(TAG, "Cannot get name for " + id);
            return "";
        }
        return res;
    }

    private List<Signal> getSignalList() {
        if (signalList == null) {
            signalList = readSignal();
        }
        return signalList;
    }

    private List<Signal> readConfigSignal() {
        String signalJson = FileUtils.getJsonFromFile(
            typeName + File.separatorChar + version + File.separatorChar + FILE_CONFIG_NAME_SIGNAL + FILE_TYPE_JSON);
        List<Signal> signals = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // On a parse error the list stays empty, and that empty list is what gets cached.
            signals = mapper.readValue(signalJson,
                    mapper.getTypeFactory().constructCollectionType(List.class, Signal.class));
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        AppLogger.error(TAG, "read " + signals.size() + " items");
        return signals.stream()
                .filter(mSignalFilter == null ? SignalRepo::acceptAllConfigSignal : mSignalFilter)
                .collect(Collectors.toList());
    }

    private Map<Integer, String> readResource(String partFileName) {
        String nameResJson = FileUtils.getJsonFromFile(
            typeName + File.separatorChar + version + File.separatorChar + partFileName + FILE_TYPE_JSON);
        List<IdName> nameResList = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            nameResList = mapper.readValue(nameResJson,
                mapper.getTypeFactory().constructCollectionType(List.class, IdName.class));
        } catch (JsonProcessingException e) {
            AppLogger.error("SignalDataRepository", e.getMessage());
        }
        Map<Integer, String> result = new HashMap<>();
        // If an id appears more than once, the name from the later entry is kept.
        for (IdName idName : nameResList) {
            result.put(idName.getId(), idName.getName());
        }
        return result;
    }

    private List<Signal> readSignal() {
        String nameResJson = FileUtils.getJsonFromFile(
            typeName + File.separatorChar + version + File.separatorChar + FILE_NAME_SIGNAL + FILE_TYPE_JSON);
        List<Signal> signals = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            signals = mapper.readValue(nameResJson,
                mapper.getTypeFactory().constructCollectionType(List.class, Signal.class));
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        AppLogger.error(TAG, "read " + signals.size() + " items");
        // The filter is read at load time; when it is null, every signal is kept.
        return signals.stream()
                .filter(mSignalFilter == null ? SignalRepo::acceptAllSignal : mSignalFilter)
                .collect(Collectors.toList());
    }

    /**
     * get enum item
     *
     * @param id ID
     * @return item
     */
    public String getEnumItem(int id) {
        return getNameRes(enumCache, id, FILE_NAME_ENUM_RES);
    }

    public String getGroupName(int groupId) {
        return getNameRes(groupNameCache, groupId, FILE_NAME_GROUP_RES);
    }

    /**
     * Searches config_signal, not the list used by the id lookups, and returns an empty list when
     * no signal has that group.
     */
    public List<Signal> getSignalByGroup(int groupId) {
        return getConfigSignalList().stream()
            .filter(signal -> signal.getGroupId() == groupId)
            .collect(Collectors.toList());
    }

    /**
     * Returns a matching signal, or null when no loaded signal has that id, which includes signals
     * the filter removed.
     */
    public Signal getSignalById(int id) {
        return getSignalList().stream()
            .filter(signal -> signal.getSigId() == id)
            .findAny()
            .orElse(null);
    }

    /**
     * Retrieves a list of signals by their IDs.
     *
     * @param idList The list of signal IDs to retrieve.
     * @return The list of signals, filtered by the provided IDs, or null if no IDs are given.
     */
    public List<Signal> getSignalByIds(List<Integer> idList) {
        if (idList == null || idList.size() == 0) {
            return null;
        }
        // The map lets each id be looked up in constant time. Collectors.toMap throws
        // IllegalStateException if two loaded signals share an id.
        Map<Integer, Signal> signalMap = getSignalList().stream()
                .collect(Collectors.toMap(Signal::id, SignalRepo::identitySignal));
        // Results follow the order of idList; ids with no signal are skipped, and a repeated id
        // adds the same signal again.
        return idList.stream()
                .map(signalMap::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public String getSignalName(int id) {
        return getNameRes(signalNameCache, id, FILE_NAME_SIGNAL_RES);
    }

    /**
     * Affects only lists that are not yet loaded; passing null turns filtering off.
     */
    public void setSignalFilter(Predicate<Signal> signalFilter) {
        this.mSignalFilter = signalFilter;
    }

    /**
     * IdName class
     * <p>
     * Implement get information
     * </p>
     *
     */
    public static class IdName {
        /**
         * One entry of a name resource file; readResource turns a list of these into an id-to-name
         * map.
         */
        int id;

        String name;

        private IdName() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * NameMapCache class
     * <p>
     * Implement getter and setter
     * </p>
     *
     */
    public static class NameMapCache {
        /**
         * A null map means the resource file has not been read yet, and getNameRes uses that to
         * decide when to load it.
         */
        Map<Integer, String> nameMap;

        private NameMapCache() {
        }

        public Map<Integer, String> getNameMap() {
            return nameMap;
        }

        public void setNameMap(Map<Integer, String> nameMap) {
            this.nameMap = nameMap;
        }
    }
}
