/*
 * Holds one entry of an AI chat history: a role id, a display name, an avatar URL and the last
 * message. The string getters other than getRoleId turn null into "", and copyData overwrites this
 * entry from another one that has a role id.
 */
package dhf.lib.base.bean;

import android.text.TextUtils;

public class AiHistoryMessageBean {
    private String roleId;
    private String name;
    private String imgUrl;
    private String lastMessage;

    public AiHistoryMessageBean(String roleId, String name, String imgUrl, String lastMessage) {
        this.roleId = roleId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.lastMessage = lastMessage;
    }

    /**
     * Unlike the other getters, this returns the raw value, which may be null.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLastMessage() {
        if (TextUtils.isEmpty(lastMessage)) {
            return "";
        }
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * A null source, or one with no role id, leaves this object unchanged.
     */
    public void copyData(AiHistoryMessageBean historyMessageBean) {
        if (historyMessageBean == null || TextUtils.isEmpty(historyMessageBean.getRoleId()))
            return;
        this.roleId = historyMessageBean.getRoleId();
        // Values are copied through the getters, so a null name, image or message in the source
        // arrives here as "".
        this.name = historyMessageBean.getName();
        this.imgUrl = historyMessageBean.getImgUrl();
        this.lastMessage = historyMessageBean.getLastMessage();
    }

    @Override
    public String toString() {
        // roleId can print as "null" here, while the other fields print as empty.
        return "AiHistoryMessageBean{" +
                "roleId='" + getRoleId() + '\'' +
                ", name='" + getName() + '\'' +
                ", imgUrl='" + getImgUrl() + '\'' +
                ", lastMessage='" + getLastMessage() + '\'' +
                '}';
    }
}
