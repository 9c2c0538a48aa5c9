package app.device.xml.model;

import com.velrotia.app.base.util.LanguageType;

/**
 * One Item of a Resource.xml file: a resource id, its text and the language of the file.
 */
public class InfoNode {
    public String id;

    public String name;

    public LanguageType language;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(LanguageType language) {
        this.language = language;
    }

    /**
     * The resource's text as written in the file, null when the Item has no name.
     */
    public String getValue() {
        return name;
    }

    /**
     * The resource's text for display rows; an Item without a name gives "".
     */
    public String getText() {
        return name == null ? "" : name;
    }
}
