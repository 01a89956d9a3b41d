/*
 * Carries the user_rating fields, which Gson writes under their @SerializedName keys and callers
 * fill through setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user_rating: a rating from 1 to 5 with a comment for one dish.
 */
public class FeedbackRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("menu_id")
    private String menuId;

    /**
     * This field is an int, so it is always written, as 0 if setRating is never called. setRating
     * accepts any value without a range check.
     */
    @SerializedName("rating")
    private int rating;

    @SerializedName("comment")
    private String comment;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
