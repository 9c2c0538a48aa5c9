/*
 * Holds a cause and a suggestion as text. With no setters or constructor, both stay null unless
 * assigned through field access.
 */
package com.velrotia.app.platform.model;

public class CauseAndSuggestionInfo {
    private String cause;
    private String suggestion;

    public String getCause() {
        return cause;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
