package com.velrotia.comp.uikit.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * How a domain input is checked: against a regular expression (with the tip shown when it does
 * not match) or against the characters it may hold, and its maximum length.
 */
@Getter
@Setter
public class DomainRuleBean {
    private String inputRegex;
    private String regexMismatchTips;
    private String digits;
    private int valueMaxLength;
    private boolean useRegex;
}
