/*
 * Read-only feedback list entry with type name, text, answer and int status. Creation and update
 * times are kept as the strings received, without parsing.
 */
package dhf.lib.base.bean;

/**
 * 我的反馈列表项，status 为 0 表示未回复。
 */
public class FeedbackDetailBean {
    private String id;
    private String typeName;
    private String contents;
    private String answer;
    private int status;
    private String createdAt;
    private String updatedAt;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContents() {
        return contents;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
