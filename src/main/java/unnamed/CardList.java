/*
 * Builds a named list of CardAction objects from a JSON object, reading each field in its own try
 * block so that a missing or mistyped key keeps the default instead of failing the whole parse.
 * The name defaults to search and the actions to an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardList implements Serializable {
    public String name = "search";
    public ArrayList<CardAction> actions = new ArrayList<>();

    public static CardList fromJson(JSONObject object) {

        CardList cardList = new CardList();
        try {
            cardList.name = object.getString("name");
        } catch (JSONException ignored) {

        }
        // If actions is absent or any entry is not an object, the exception skips the assignment
        // below, so the list stays empty and entries parsed before it are dropped.
        try {
            JSONArray jsonArray = object.getJSONArray("actions");
            ArrayList<CardAction> cardActions = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object1 = jsonArray.getJSONObject(i);

                CardAction cardAction = new CardAction();

                try {
                    cardAction.type = object1.getString("type");
                } catch (JSONException ignored) {

                }
                try {
                    cardAction.name = object1.getString("name");
                } catch (JSONException ignored) {

                }
                try {
                    // The JSON key is topic-id, with a hyphen.
                    cardAction.topicId = object1.getString("topic-id");
                } catch (JSONException ignored) {

                }

                cardActions.add(cardAction);

            }
            cardList.actions = cardActions;
        } catch (JSONException e) {

        }


        return cardList;
    }
}
