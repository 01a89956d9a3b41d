/*
 * Holds the last profile fetched by ProfilePresenter.fetchProfile or reloadProfile, read back by
 * showProfileInfo, plus two fixed person-count labels.
 */
package unnamed;

import com.cyrafen.foodplan.model.profile.UserProfile;

public class UserProfileHolder {
  private volatile static UserProfileHolder instance;
  private UserProfile userProfile;
  public final String twoThreePersonsLabel;
  public final String fourSixPersonsLabel;

  private UserProfileHolder() {
    twoThreePersonsLabel = "2-3 персон";
    fourSixPersonsLabel = "4-6 персон";
  }

  /**
   * Creates the single instance on the first call and returns that same instance on every later
   * call.
   */
  public static synchronized UserProfileHolder getInstance() {
    if (instance == null) {
      synchronized (UserProfileHolder.class) {
        if (instance == null) {
          instance = new UserProfileHolder();
        }
      }
    }
    return instance;
  }

  public void setProfile(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  public UserProfile getProfile() {
    return userProfile;
  }
}
