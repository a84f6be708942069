/*
 * Carries a user's cloud storage figures, decoded by Gson from the JSON keys fixed by
 * @SerializedName, and exposes them through plain getters and setters with no other logic.
 */
package dhf.lib.base.bean;

import com.google.gson.annotations.SerializedName;

public class UserCloudStorageBean {

    @SerializedName("id")
    private Integer id;
    /**
     * Boxed Integer, so a key absent from the JSON leaves null rather than 0; unboxing it for
     * arithmetic then throws.
     */
    @SerializedName("totalStorage")
    private Integer totalStorage;
    @SerializedName("usedStorage")
    private Integer usedStorage;
    @SerializedName("userId")
    private String userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(Integer totalStorage) {
        this.totalStorage = totalStorage;
    }

    public Integer getUsedStorage() {
        return usedStorage;
    }

    public void setUsedStorage(Integer usedStorage) {
        this.usedStorage = usedStorage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
