/*
 * Turns a password policy into a VerificationRuleInfo holding a regex, the same minimum and
 * maximum lengths, and readable rule text. Each positive minimum count adds one lookahead to the
 * regex and one phrase plus a comma to the text, and the length range closes both.
 */
package app.elvomex.helper;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;

import java.util.Locale;

/**
 * 密码规则构建器
 * 根据 ElvomexSecurePolicy 中的安全策略（密码长度、特殊字符数、大写字母数等），
 * 动态构建正则表达式和规则描述，用于密码格式校验和界面提示。
 */
public class PasswordRuleBuilder {
    /** 大写字母正则片段 */
    public static final String UPPER_CASE_RANGE = "A-Z";

    /** 小写字母正则片段 */
    public static final String LOWER_CASE_RANGE = "a-z";

    /** 特殊字符正则片段 */
    public static final String SPECIAL_CHARS_REGEX = "!\"#$%%&'()*+,-./\\\\:;<=>?@\\[\\]^`{_|}~";

    /** 数字正则片段 */
    public static final String DIGIT_RANGE = "\\d";

    /** 全部字符（特殊字符 + 大小写字母 + 数字）正则片段 */
    public static final String ALL_CHARS_CLASS = "!\"#$%%&'()*+,-./\\\\:;<=>?@\\[\\]^`{_|}~A-Za-z\\d";

    /** 密码正则表达式格式模板 */
    public static final String PASSWORD_REGEX_FORMAT = "%s[" + ALL_CHARS_CLASS + "]{%d,%d}$";

    /** 特定字符类正向预查格式 */
    public static final String LOOKAHEAD_FORMAT = "(?=(.*[%s]){%d,})";

    /**
     * 根据密码安全策略构建验证规则
     * 从 ElvomexSecurePolicy 读取最小特殊字符数、大小写字母数、长度等限制，
     * 生成对应的正则表达式和规则描述文本。
     *
     * @param securePolicy 密码安全策略
     * @return 构建好的验证规则（包含正则表达式、规则描述和长度限制）
     */
    public static VerificationRuleInfo buildRule(@NonNull ElvomexSecurePolicy securePolicy) {
        StringBuilder sb = new StringBuilder();
        // The caret comes before every lookahead, so each one is checked from the start of the
        // whole password.
        sb.append("^");

        StringBuilder description = new StringBuilder();
        description.append(Kits.getString(R.string.pli_password_contain_at_least));

        // 构建至少包含 x 个特殊字符的正向预查
        int minSpecCharNum = securePolicy.getMinSpecCharNum();
        if (minSpecCharNum > 0) {
            // SPECIAL_CHARS_REGEX goes in as a format argument, so its characters are copied
            // verbatim inside the class brackets. Locale.ENGLISH keeps the count in ASCII digits
            // whatever the device locale is.
            sb.append(String.format(Locale.ENGLISH, LOOKAHEAD_FORMAT, SPECIAL_CHARS_REGEX, minSpecCharNum));
            description.append(Kits.getString(R.string.pli_x_spec_char, minSpecCharNum)).append(Kits.getString(R.string.pli_comma));
        }

        // 构建至少包含 x 个大写字母的正向预查
        int minUppercaseNum = securePolicy.getMinUppercaseNum();
        if (minUppercaseNum > 0) {
            sb.append(String.format(Locale.ENGLISH, LOOKAHEAD_FORMAT, UPPER_CASE_RANGE, minUppercaseNum));
            description.append(Kits.getString(R.string.pli_x_upper_case, minUppercaseNum)).append(Kits.getString(R.string.pli_comma));
        }

        // 构建至少包含 x 个小写字母的正向预查
        int minLowercaseNum = securePolicy.getMinLowercaseNum();
        if (minLowercaseNum > 0) {
            sb.append(String.format(Locale.ENGLISH, LOOKAHEAD_FORMAT, LOWER_CASE_RANGE, minLowercaseNum));
            description.append(Kits.getString(R.string.pli_x_lower_case, minLowercaseNum)).append(Kits.getString(R.string.pli_comma));
        }

        // 构建至少包含 x 个字母的正向预查（仅当字母要求超过大小写字母数之和时）
        int minAlphabetNum = securePolicy.getMinAlphabetNum();
        // The separate uppercase and lowercase lookaheads already guarantee their sum in letters,
        // so a combined lookahead is added only when more letters are needed. For example, upper
        // 1, lower 1 and alphabet 3 add (?=(.*[A-Za-z]){3,}), while alphabet 2 adds nothing.
        if (minAlphabetNum > minUppercaseNum + minLowercaseNum) {
            sb.append(String.format(Locale.ENGLISH, LOOKAHEAD_FORMAT, UPPER_CASE_RANGE + LOWER_CASE_RANGE, minAlphabetNum));
            description.append(Kits.getString(R.string.pli_x_alphabet, minAlphabetNum)).append(Kits.getString(R.string.pli_comma));
        }

        // 构建至少包含 x 个数字的正向预查
        int minNumberNum = securePolicy.getMinNumberNum();
        if (minNumberNum > 0) {
            sb.append(String.format(Locale.ENGLISH, LOOKAHEAD_FORMAT, DIGIT_RANGE, minNumberNum));
            description.append(Kits.getString(R.string.pli_x_number, minNumberNum)).append(Kits.getString(R.string.pli_comma));
        }

        int valueMinLength = securePolicy.getValueMinLength();
        int valueMaxLength = securePolicy.getValueMaxLength();
        // Each requirement phrase above ends in a comma string, so the length phrase ends the
        // list; with no requirements, it follows the lead-in directly.
        description.append(Kits.getString(R.string.pli_len_x_to_y, valueMinLength, valueMaxLength));

        // Trace: special 1, digits 2 and length 8 to 16 give ^, the two lookaheads, then [all
        // chars]{8,16}$. ALL_CHARS_CLASS sits inside the format string itself, so its %% becomes a
        // single %. A minimum length above the maximum makes an illegal quantifier range when the
        // regex is compiled.
        return new VerificationRuleInfo.Builder("65535#1")
            .maxLen(valueMaxLength)
            .minLen(valueMinLength)
            .regExp(String.format(Locale.ENGLISH, PASSWORD_REGEX_FORMAT, sb.toString(), valueMinLength, valueMaxLength))
            .ruleDescription(description.toString())
            .build();
    }
}
