/*
 * Builds a UserProfile from one JSON object, copying the user_id, name, email, can_change_type and
 * change_type_date keys when present and turning the subscriptions object into a list. deserialize
 * hands straight to parseUserProfile, which ignores typeOfT and context.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cyrafen.foodplan.model.profile.UserProfile;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserProfileDeserializer implements JsonDeserializer {
    public UserProfile parseUserProfile(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final UserProfile userProfile=new UserProfile();
        List<UserProfileSubscriptions> subscriptions = new ArrayList<>();
        Gson gson=new Gson();
        JsonObject object=json.getAsJsonObject();
        if(object.has("subscriptions")){
            // subscriptions must be a JSON object; its keys are dropped and each value becomes one
            // UserProfileSubscriptions through a new plain Gson, so adapters registered on the
            // calling Gson are not applied. When the key is absent, setSubscriptions is never
            // called.
            for(Map.Entry<String, JsonElement> entry :
                    json.getAsJsonObject().get("subscriptions").getAsJsonObject().entrySet()) {
               subscriptions.add(gson.fromJson(entry.getValue(), UserProfileSubscriptions.class));
            }
            userProfile.setSubscriptions(subscriptions);
        }
        if(object.has("user_id")){
            userProfile.setUserId(object.get("user_id").getAsString());
        }
        if(object.has("name")){
            userProfile.setName(object.get("name").getAsString());
        }
        if(object.has("email")){
            userProfile.setEmail(object.get("email").getAsString());
        }
        if(object.has("can_change_type")){
            // can_change_type is read as a boolean, and none of these keys skips a JSON null
            // before conversion.
            userProfile.setCanChangeType(object.get("can_change_type").getAsBoolean());
        }
        if(object.has("change_type_date")){
            userProfile.setChangeTypeDate(object.get("change_type_date").getAsString());
        }
        return userProfile;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseUserProfile(json, typeOfT, context);
    }
}
