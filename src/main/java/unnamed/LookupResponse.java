/*
 * Holds a lookup result (a status, a message and a list of address strings) and converts it to and
 * from a JSONObject under the keys ret, said and addresses.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookupResponse implements Serializable {
    public String status = null;
    public String message = null;

    /**
     * Builds a response around the given list itself, with status and message both set to 0.
     */
    public LookupResponse(ArrayList<String> invalid_numbers) {
        addresses = new ArrayList<>();
        this.status = "0";
        this.addresses = invalid_numbers;
        this.message = "0";
    }

    public ArrayList<String> addresses = new ArrayList<String>();
    /**
     * Each key is read in its own try, so a missing key leaves that field at its default and the
     * other keys still load.
     */
    public static LookupResponse fromJson(JSONObject data) {
        LookupResponse product = new LookupResponse();
        try {
            product.status = data.getString("ret");
        } catch (JSONException e) {
        }
        try {
                product.message = data.getString("said");
        } catch (JSONException e) {
        }
        try {

            JSONArray phones = data.getJSONArray("addresses");
            int i = 0;

            // isNull is true past the end and on a null entry, so ["a","b"] adds both and stops at
            // index 2, while ["a",null,"c"] keeps only a.
            while(!phones.isNull(i)){
                product.addresses.add(phones.getString(i));
                i ++;
            }
        } catch (JSONException e) {
        }

        return product;
    }

    /**
     * Returns null for a null response; otherwise writes the status, the message and each address
     * in list order.
     */
    public static JSONObject toJson(LookupResponse receipt) {
        if (receipt == null)
            return null;
        JSONObject data = new JSONObject();

        try {
            data.put("ret", receipt.status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            data.put("said", receipt.message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray phones = new JSONArray();

        for (String a : receipt.addresses) {
            phones.put(a);
        }

        try {
            data.put("addresses", phones);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    public LookupResponse(){};
}
