/*
 * TextProvider that casts each item to String and converts it via
 * SingleChoicePopup.toCharSequence.
 */
package app.monitor.model;

public final class HistoryTextFormatter implements SingleChoicePopup.TextProvider {
    public HistoryTextFormatter() {}

    @Override
    public final CharSequence getText(Object obj) {
        return SingleChoicePopup.toCharSequence((String) obj);
    }
}
