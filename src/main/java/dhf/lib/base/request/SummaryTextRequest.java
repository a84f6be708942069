/*
 * Batch summary request with a creation time, a source language code and source content, all as
 * strings. Three constructors set none of these, only createdAt, or all three; the rest stay null.
 */
package dhf.lib.base.request;

/**
 * 说明：批量总结
 */

public class SummaryTextRequest {


    /**
     * createdAt :
     * form :
     * sourceContent :
     */
    private String createdAt;
    private String form;
    private String sourceContent;

    public SummaryTextRequest() {
    }

    /**
     * Only createdAt is set; form and sourceContent stay null until their setters are called.
     */
    public SummaryTextRequest(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Arguments are taken in the order createdAt, form, sourceContent and stored unchanged.
     */
    public SummaryTextRequest(String createdAt, String form, String sourceContent) {
        this.createdAt = createdAt;
        this.form = form;
        this.sourceContent = sourceContent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }


}
