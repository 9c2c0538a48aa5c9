/*
 * SingleChoicePopup text provider that shows String items unchanged; any other item type fails the
 * cast.
 */
package app.monitor.model;

public final class CharSequenceTransform implements SingleChoicePopup.TextProvider {
    public CharSequenceTransform() {
    }

    @Override
    public final CharSequence getText(Object obj) {
        return (String) obj;
    }
}
