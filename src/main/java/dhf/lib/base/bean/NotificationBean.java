/*
 * Serializable notification record. id, relatedId and messageStatus are boxed Integers, so they
 * can be null and must be checked before unboxing. messageType and type are plain ints that
 * default to 0.
 */
package dhf.lib.base.bean;

import java.io.Serializable;

/**
 * 消息通知。messageStatus 为 0 表示未读；type 用于 "NotificationDataMLD" 事件的类型。
 */
public class NotificationBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * 关联的反馈 / 弹窗 id
     */
    private Integer relatedId;
    /**
     * 消息类型
     */
    private int messageType;
    private String messageContent;
    /**
     * 0 未读，1 已读
     */
    private Integer messageStatus;
    private int type;

    public NotificationBean() {
    }

    public Integer getId() {
        return id;
    }

    public Integer getRelatedId() {
        return relatedId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
