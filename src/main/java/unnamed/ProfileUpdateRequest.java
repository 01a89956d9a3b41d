/*
 * Carries the profile_update fields as Strings that Gson writes under their @SerializedName keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of profile_update. EditProfileFragment sends the new password in the email field.
 */
public class ProfileUpdateRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    /**
     * This value is sent under the email key whatever it holds. setEmail takes any string without
     * checking its form.
     */
    @SerializedName("email")
    private String email;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
