package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of send_pass: the e-mail the password is sent to.
 */
public class SendPassRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("email")
    private String email;

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
