/*
 * Turns one JSON object into a MenuWeek by copying known top-level keys into its setters and
 * converting the MENU object into a list of MenuType. Gson calls deserialize, which hands straight
 * to parseMenuWeek; typeOfT and context are passed along but never read. An absent key leaves that
 * field as MenuWeek's constructor set it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.menu.MenuWeek;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//Класс десеарилизации меню
public class MenuWeekDeserializer implements JsonDeserializer {
    public MenuWeek parseMenuWeek(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final MenuWeek menuWeek=new MenuWeek();
        List<MenuType> menuTypes = new ArrayList<>();
        Gson gson=new Gson();
        JsonObject object=json.getAsJsonObject();
        if (object.has("ID")) {
            menuWeek.setId(object.get("ID").getAsString());
        }
        if (object.has("IBLOCK_ID")) {
            menuWeek.setiBlockId(object.get("IBLOCK_ID").getAsString());
        }
        if (object.has("NAME")) {
            menuWeek.setName(object.get("NAME").getAsString());
        }
        // Only PREVIEW_TEXT, PREVIEW_TEXT_TYPE and PROPERTY_TITLE_VALUE skip a JSON null; the
        // other keys call getAsString without that check.
        if (object.has("PREVIEW_TEXT") &&
                !object.get("PREVIEW_TEXT").isJsonNull()) {
            menuWeek.setPreviewText(object.get("PREVIEW_TEXT").getAsString());
        }
        if (object.has("DATE_ACTIVE_FROM")) {
            menuWeek.setDateActiveFrom(object.get("DATE_ACTIVE_FROM").getAsString());
        }
        if (object.has("DATE_ACTIVE_TO")) {
            menuWeek.setDateActiveTo(object.get("DATE_ACTIVE_TO").getAsString());
        }
        if (object.has("ACTIVE_TO")) {
            menuWeek.setActiveTo(object.get("ACTIVE_TO").getAsString());
        }
        if (object.has("PREVIEW_TEXT_TYPE") &&
                !object.get("PREVIEW_TEXT_TYPE").isJsonNull()) {
            menuWeek.setPreviewTextType(object.get("PREVIEW_TEXT_TYPE").getAsString());
        }
        if (object.has("PROPERTY_TITLE_VALUE") &&
                !object.get("PROPERTY_TITLE_VALUE").isJsonNull()) {
            menuWeek.setPropertyTitleValue(object.get("PROPERTY_TITLE_VALUE").getAsString());
        }
        if(object.has("MENU")){
            // MENU must be a JSON object; its keys are dropped and its values are taken in the
            // object's order, so {"MENU":{"a":{...},"b":{...}}} yields a two-item list ordered a,
            // b.
            for(Map.Entry<String, JsonElement> entry : json.getAsJsonObject().get("MENU").getAsJsonObject().entrySet()) {
                // A new plain Gson is used instead of context, so adapters registered on the
                // calling Gson are not applied to MenuType.
                menuTypes.add(gson.fromJson(entry.getValue(), MenuType.class));
            }
            menuWeek.setMenu(menuTypes);
        }
        return menuWeek;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseMenuWeek(json, typeOfT, context);
    }

}
