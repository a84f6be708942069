/*
 * Request to save an AI chat: a role id plus a list of messages, each holding a role and a text.
 * Getters for the role id and for each message's fields turn null or empty values into "".
 * toString builds a text from each message's own toString.
 */
package dhf.lib.base.request;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class SaveAiMessagesRequest {
    private String roleId;//角色IDString是
    /**
     * Null unless set; the getter returns the stored list itself, not a copy.
     */
    private List<MessagesListBean> messagesList;//对话列表是
    /**
     * 角色id
     */
    public String getRoleId() {
        // Both null and "" return "", so the role id is never reported as null.
        if (TextUtils.isEmpty(roleId)) {
            return "";
        } else {
            return roleId;
        }
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public List<MessagesListBean> getMessagesList() {
        return messagesList;
    }

    public void setMessagesList(List<MessagesListBean> messagesList) {
        this.messagesList = messagesList;
    }


    @Override
    public String toString() {
        // A null list prints as an empty value ("messagesList="), and a non-null list prints each
        // MessagesListBean in brackets.
        return "SaveAiMessagesRequest{" +
                "roleId='" + getRoleId() + '\'' +
                ", messagesList=" + (messagesList == null ? "" : Arrays.toString(messagesList.toArray())) +
                '}';
    }

    public static class MessagesListBean {
        /**
         * Stores both arguments unchanged; a null only turns into "" later, when a getter reads
         * it.
         */
        public MessagesListBean(String role, String content) {
            this.role = role;
            this.content = content;
        }

        private String role;//消息角色ID objectId或user是
        private String content;//消息文本是


        public String getRole() {
            // Turns null or empty into "". content is handled the same way below.
            if (TextUtils.isEmpty(role)) {
                return "";
            } else {
                return role;
            }
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getContent() {
            if (TextUtils.isEmpty(content)) {
                return "";
            } else {
                return content;
            }
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "MessagesListBean{" +
                    "role='" + getRole() + '\'' +
                    ", content='" + getContent() + '\'' +
                    '}';
        }
    }

}
