package app.monitor.model;

public final class CharSequenceTransform implements SingleChoicePopup.TextProvider {
    public CharSequenceTransform() {
    }

    public CharSequenceTransform(int i) {
    }

    @Override
    public final CharSequence getText(Object obj) {
        return (String) obj;
    }
}
