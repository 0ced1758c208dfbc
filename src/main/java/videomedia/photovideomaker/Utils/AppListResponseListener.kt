/*
 * Parses a JSON reply string and, when its "data" array has entries, builds one AppAddDataList
 * from the first entry and appends it to the shared Utils.appDataList.
 */
package videomedia.photovideomaker.Utils

import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

class AppListResponseListener : Response.Listener<String> {
    override fun onResponse(response: String) {
        val str = response
        try {
            val jSONArray = JSONObject(str as String).getJSONArray("data")
            // Only index 0 is read. An empty array leaves the list untouched, and a reply that is
            // not an object with a "data" array ends in the catch.
            if (jSONArray.length() > 0) {
                val jsonObject = jSONArray.getJSONObject(0)
                val appAddDataList = AppAddDataList()
                // Any missing key throws JSONException, which is swallowed, so nothing is added.
                appAddDataList.title = jsonObject.getString("package_name")
                appAddDataList.url = jsonObject.getString("app_link")
                jsonObject.getString("native_banner")
                appAddDataList.imageUrl = jsonObject.getString("native_icon")
                appAddDataList.description = jsonObject.getString("native_title")
                appAddDataList.category = jsonObject.getString("native_desc")
                Utils.appDataList.add(appAddDataList)
            }
        } catch (e: JSONException) {
        }
    }
}
