/*
 * Carries the check_user fields as Strings that Gson writes under their @SerializedName keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of check_user: login by e-mail and password.
 */
public class CheckUserRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    /**
     * android_id is sent with login and password, so the server receives the device together with
     * the credentials.
     */
    @SerializedName("android_id")
    private String androidId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
