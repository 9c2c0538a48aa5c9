package com.velrotia.app.platform.configmanager.bean;

public class ContactInfoBean {
    private String dialogTips;
    private String inputRegex;
    private String key;
    private String regex;
    private String regexMismatchTips;
    private String title;
    private String value;

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setRegexMismatchTips(String regexMismatchTips) {
        this.regexMismatchTips = regexMismatchTips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
