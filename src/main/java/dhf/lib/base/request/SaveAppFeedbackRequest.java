/*
 * Setter-only feedback body holding the sender's id and name, the feedback type as both an id and
 * a display name, the text, a contact phone, the device and an image URL. typeId defaults to 0,
 * and the strings stay null unless they are set.
 */
package dhf.lib.base.request;

/**
 * 提交反馈的请求参数。
 */
public class SaveAppFeedbackRequest {
    private String userId;
    private String userName;
    private int typeId;
    private String typeName;
    private String contents;
    private String phone;
    private String device;
    private String imgUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
