/*
 * Holds the text for an instruction dialog: a usage-notice string and one feature introduction
 * made of a title and content. Both classes offer an empty constructor for filling through setters
 * and a constructor that sets every field at once.
 */
package com.velrotia.app.platform.renbedor.bean;

/**
 * 使用声明及功能介绍
 *
 */
public class InstructionDialogBean {
    private String usageNotice;
    /**
     * Declared static, so an instance can be created without an InstructionDialogBean to hold it.
     */
    public static class FeatureIntroduction {
        private String title;
        private String content;

        public FeatureIntroduction() {
        }

        /**
         * Sets both fields at once; either argument may be null because nothing here checks them.
         */
        public FeatureIntroduction(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    private FeatureIntroduction featureIntroduction;

    public FeatureIntroduction getFeatureIntroduction() {
        return featureIntroduction;
    }

    public String getUsageNotice() {
        return usageNotice;
    }

    public void setFeatureIntroduction(FeatureIntroduction featureIntroduction) {
        this.featureIntroduction = featureIntroduction;
    }

    public void setUsageNotice(String usageNotice) {
        this.usageNotice = usageNotice;
    }

    public InstructionDialogBean() {
    }

    /**
     * Stores the given FeatureIntroduction reference, so later changes to that object show through
     * this bean.
     */
    public InstructionDialogBean(String usageNotice, FeatureIntroduction featureIntroduction) {
        this.usageNotice = usageNotice;
        this.featureIntroduction = featureIntroduction;
    }
}
