/*
 * Lazily creates the two Retrofit service interfaces and returns the same instance on every later
 * call. Each getter builds its own Retrofit through createRetrofit. That method reads the base
 * address from a string resource via the application instance, and sets up RxJava2 call adapting
 * and a Gson with two custom deserializers.
 */
package unnamed;

import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.interactor.service.FoodplanService;
import com.cyrafen.foodplan.interactor.service.YandexService;
import com.cyrafen.foodplan.model.menu.MenuWeek;
import com.cyrafen.foodplan.model.profile.UserProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the two Retrofit services once, at first use. The base addresses are string resources.
 */
public final class NetworkProvider {
    private static FoodplanService foodplanService;
    private static YandexService yandexService;

    /**
     * The getter is synchronized on the class, so two threads calling at once cannot build two
     * instances. Both getters share this lock.
     */
    public static synchronized FoodplanService getFoodplanService() {
        if (foodplanService == null) {
            foodplanService = createRetrofit(R.string.foodplan_base_url).create(FoodplanService.class);
        }
        return foodplanService;
    }

    public static synchronized YandexService getYandexService() {
        if (yandexService == null) {
            yandexService = createRetrofit(R.string.yandex_base_url).create(YandexService.class);
        }
        return yandexService;
    }

    // Weeks and user profiles come in shapes that need their own deserializers
    private static Retrofit createRetrofit(int baseUrlRes) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(MenuWeek.class, new MenuWeekDeserializer())
                .registerTypeAdapter(UserProfile.class, new UserProfileDeserializer())
                .create();
        // Retrofit rejects a base address whose path does not end in a slash, so each base-address
        // resource must end with "/".
        return new Retrofit.Builder()
                .baseUrl(FoodplanAppDelegate.getInstance().getString(baseUrlRes))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
