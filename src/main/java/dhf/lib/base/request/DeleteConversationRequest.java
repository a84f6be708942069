/*
 * Carries the role id of the conversation to delete, and reports a missing id as an empty string
 * instead of null.
 */
package dhf.lib.base.request;

import android.text.TextUtils;

public class DeleteConversationRequest {
    private String roleId;

    /**
     * 角色id
     */
    public String getRoleId() {
        // Both null and "" pass TextUtils.isEmpty, so toString and callers get "" rather than
        // null.
        if (TextUtils.isEmpty(roleId)) {
            return "";
        } else {
            return roleId;
        }
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String toString() {
        return "DeleteConversationRequest{" +
                "roleId='" + getRoleId() + '\'' +
                '}';
    }
}
