/*
 * Loads a list of SigRegInfo from an asset JSON file once, at construction. It indexes that list
 * in an unmodifiable map keyed by "typeId#sigId" plus an optional suffix. Lookups by a prebuilt
 * key or by type and signal ids both read this map. toVerificationRule turns a found entry into a
 * VerificationRuleInfo whose lengths, regex and description come from that entry. buildDescription
 * reads string resources through BaseApp's context, so building a rule needs the application
 * context to be available.
 */
package signal.registry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 信号正则校验缓存类
 *
 */
public class SigRegInfoRegistry {
    /**
     * Keys come from buildKey, so they match what findByIds and findRule look up. The map is
     * filled once and is read-only afterwards.
     */
    public final Map<String, SigRegInfo> sigInfoMap;

    public SigRegInfoRegistry(String configFile) {
        // If getListFromAssetFile returns null, the Optional turns it into an empty list. The map
        // then ends up empty rather than null, and every lookup returns null.
        List<SigRegInfo> sigRegInfos = OptionalListUtil.orElseEmptyList(Optional.ofNullable(
                JsonUtilFacade.getInstance().getListFromAssetFile(SigRegInfo.class, configFile)));

        // 不判断key重复
        sigInfoMap = Collections.unmodifiableMap((Map) sigRegInfos.stream().collect(Collectors.toMap(this::infoKey,
                new SigRegInfoCaster(), new SigRegInfoFirst())));
    }

    /**
     * These static helpers mirror the collector functions. firstInfo and keepFirstInfo return
     * their first argument, castInfo and identityInfo return the input, and infoKeyOf delegates to
     * the given registry's infoKey.
     */
    public static SigRegInfo firstInfo(SigRegInfo info, SigRegInfo info1) {
        return info;
    }

    public static String infoKeyOf(SigRegInfoRegistry registry, SigRegInfo info) {
        return registry.infoKey(info);
    }

    public static SigRegInfo castInfo(SigRegInfo info) {
        return info;
    }

    public static SigRegInfo identityInfo(SigRegInfo info) {
        return info;
    }

    public static SigRegInfo keepFirstInfo(SigRegInfo info, SigRegInfo info1) {
        return info;
    }

    /**
     * Uses the same format as buildKey, so an entry loaded here can be found later by findByIds
     * when it has no suffix.
     */
    public final String infoKey(SigRegInfo info) {
        return buildKey(info.getTypeId(), info.getSigId(), info.getSuffix());
    }

    /**
     * 查询不到验证规则时返回null
     *
     * @param ruleType 信号验证规则标识
     * @return VerificationRuleInfo
     */
    @Nullable
    public VerificationRuleInfo findRule(String ruleType) {
        // Returns null when ruleType is not a key in the map, because toVerificationRule maps a
        // null entry to null.
        return toVerificationRule(findInfo(ruleType));
    }

    public SigRegInfo findInfo(String ruleType) {
        // ruleType must already be in key form, for example "3#12" or "3#12" followed by a suffix;
        // raw ids will not match.
        return sigInfoMap.get(ruleType);
    }

    public SigRegInfo findByIds(String typeId, String sigId) {
        // Passes an empty suffix, so only entries whose suffix is null or empty can match.
        return sigInfoMap.get(buildKey(typeId, sigId, ""));
    }

    public final String buildKey(String typeId, String sigId, String suffix) {
        // Both ids go through StringUtils.strToInt before joining, and a null suffix becomes "".
        // For example, typeId "3" with sigId "12" and a null suffix builds "3#12".
        return StringUtils.strToInt(typeId) + "#" + StringUtils.strToInt(sigId) + Optional.ofNullable(suffix)
                .orElse("");
    }

    @Nullable
    public VerificationRuleInfo toVerificationRule(SigRegInfo sigRegInfo) {
        // A null entry yields null, so findRule does not throw for an unknown key.
        if (sigRegInfo == null) {
            return null;
        }
        // The lengths are read once and passed to both getRegExp and buildDescription, so the
        // pattern and the text describe the same limits.
        int minLen = sigRegInfo.getMinLen();
        int maxLen = sigRegInfo.getMaxLen();

        return new VerificationRuleInfo.Builder(buildKey(sigRegInfo.getTypeId(), sigRegInfo.getSigId(),
                sigRegInfo.getSuffix())).maxLen(maxLen)
                .minLen(minLen)
                .regExp(sigRegInfo.getRegExp(minLen, maxLen))
                .ruleDescription(buildDescription(sigRegInfo, minLen, maxLen))
                .build();
    }

    /**
     * 生成信号 校验描述
     *
     * @param sigRegInfo 信号正则信息
     * @param min 最小长度
     * @param max 最大长度
     * @return description
     */
    public String buildDescription(@NonNull SigRegInfo sigRegInfo, int min, int max) {
        String description = "";
        // regDesType selects the text: 1 gives a decimal-places hint, 0 gives a max-character
        // hint, and -1 looks the description up as a resource name. Any other value leaves the
        // description empty.
        switch (sigRegInfo.getRegDesType()) {
            case 1:
                // 小数位数取自信号配置的最大长度
                int decimalCount = sigRegInfo.getMaxLen();
                // The hint is appended only when maxLen is above 0. With maxLen 2, the result is
                // the regDescription followed by the formatted max-decimal string in parentheses.
                description = sigRegInfo.getRegDescription() + (decimalCount > 0 ? "("
                        + BaseApp.getContext().getString(R.string.live_bin_max_decimal_count, decimalCount) + ")" : "");
                break;
            case 0:
                // Uses the max argument instead of re-reading the entry. A max of 0 or less
                // returns the bare regDescription.
                description = sigRegInfo.getRegDescription() + (max > 0 ? "("
                        + BaseApp.getContext().getString(R.string.plf_max_x_char, max) + ")" : "");
                break;
            case -1:
                Context context = BaseApp.getContext();
                // Here regDescription holds a string resource name in the app package, and that
                // resource's text becomes the description.
                int resId = context.getResources().getIdentifier(sigRegInfo.getRegDescription(), "string",
                        context.getPackageName());
                description = context.getResources().getString(resId);
                break;
            // Unknown types keep the initial empty description.
            default:
                break;
        }
        return description;
    }
}
