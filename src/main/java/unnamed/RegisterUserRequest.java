/*
 * Carries the register_user fields as Strings that Gson writes under their @SerializedName keys.
 * AppHarness.loginAs sends these same five keys as a raw JSON object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of register_user.
 */
public class RegisterUserRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    /**
     * Ties the new account to the device id, sent alongside the credentials.
     */
    @SerializedName("android_id")
    private String androidId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
