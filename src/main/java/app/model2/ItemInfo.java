/*
 * Mutable holder of two ints, count and text, plus a string id. The one-argument constructor sets
 * text to 0 and id to an empty string.
 */
package app.model2;

public class ItemInfo {
    public int count;

    public int text;

    public String id;

    public ItemInfo(int count) {
        this(count, 0, "");
    }

    public ItemInfo(int count, int text, String id) {
        this.count = count;
        this.text = text;
        this.id = id;
    }

    public int getCount() {
        return text;
    }

    public String getText() {
        return id;
    }

    public int getId() {
        return count;
    }

    public void setCount(int count) {
        this.text = count;
    }

    public void setText(String text) {
        this.id = text;
    }

    public void setId(int id) {
        this.count = id;
    }
}
