/*
 * Carries action, user_id and android_id for get_user_profile as Strings that Gson writes under
 * their @SerializedName keys. A field that is never set stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of get_user_profile.
 */
public class GetUserProfileRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("android_id")
    private String androidId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
