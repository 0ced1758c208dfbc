/*
 * Copies a MaxAdWaterfallInfo into plain fields once, at construction, and turns them into a
 * JSONObject with hyphenated keys. During init each network response is already turned into its
 * own JSONObject, so toJson only gathers the stored parts. At every level a null value is skipped,
 * so a key appears only when its data is present.
 */
package unnamed

import com.applovin.mediation.MaxAdWaterfallInfo

import org.json.JSONArray
import org.json.JSONObject

data class CdoApplovinWaterfall(val applovinWaterfall: MaxAdWaterfallInfo?) {
    val maxAd: MaxAdInfoData?
    val waterfallName: String?
    val testName: String?
    val networkResponses: ArrayList<JSONObject>?
    val latencyMillis: Long?

    init {
        // The parameter is nullable but is dereferenced with !!, so constructing with null throws
        // NullPointerException.
        val loadedAd = applovinWaterfall!!.loadedAd
        maxAd = if (loadedAd != null) MaxAdInfoData(loadedAd) else null
        waterfallName = applovinWaterfall.name
        testName = applovinWaterfall.testName
        // A null response list stays null. An empty list becomes an empty ArrayList, which toJson
        // later leaves out.
        networkResponses = applovinWaterfall.networkResponses?.mapTo(ArrayList<JSONObject>()) { info ->
            val networkResponse = NetworkResponseInfoData(info)
            val content = LinkedHashMap<String, Any>()

            networkResponse.error?.let { error ->
                val errorContent = LinkedHashMap<String, Any>()
                // Numeric error fields go through toInt or toLong before being stored, so the JSON
                // holds plain numbers.
                error.code?.let { errorContent["code"] = it.toInt() }
                error.message?.let { errorContent["message"] = it }
                error.networkErrorCode?.let { errorContent["network-error-code"] = it.toInt() }
                error.networkErrorMessage?.let { errorContent["network-error-message"] = it }
                error.requestLatencyMillis?.let { errorContent["request-latency-millis"] = it.toLong() }
                error.adLoadFailure?.let { errorContent["adload-failure"] = it }
                // The max-error object is added whenever an error exists, even if all its fields
                // were null, which gives an empty object.
                content["max-error"] = JSONObject(errorContent.toMap())
            }
            // The load state is stored as its enum constant's name, not its ordinal.
            networkResponse.adLoadState?.let { content["load-state"] = it.name }
            networkResponse.mediatedNetwork?.let { network ->
                val networkContent = LinkedHashMap<String, Any>()
                network.name?.let { networkContent["name"] = it }
                network.adapterName?.let { networkContent["adapter-name"] = it }
                network.adapterVersion?.let { networkContent["adapter-version"] = it }
                network.sdkVersion?.let { networkContent["sdk-version"] = it }
                // As with max-error, mediated-network is written as an empty object when the
                // network exists but every field is null.
                content["mediated-network"] = JSONObject(networkContent.toMap())
            }
            // Credentials are stored as their toString text, not as a nested JSON object.
            networkResponse.credentials?.let { content["credentials"] = it.toString() }
            networkResponse.isBidding?.let { content["is-bidding"] = it }
            networkResponse.latencyMillis?.let { content["latency-millis"] = it.toLong() }

            JSONObject(content.toMap())
        }
        latencyMillis = applovinWaterfall.latencyMillis
    }

    fun toJson(): JSONObject {
        val content = LinkedHashMap<String, Any>()
        // max-ad is present whenever a loaded ad existed at construction, even if none of its
        // fields are set.
        maxAd?.let { ad ->
            val adContent = LinkedHashMap<String, Any>()
            ad.format?.let { adContent["format"] = it }
            ad.size?.let { adContent["size"] = it }
            ad.adUnit?.let { adContent["ad-unit"] = it }
            ad.network?.let { adContent["network"] = it }
            ad.networkPlacement?.let { adContent["network-placement"] = it }
            ad.requestLatencyMillis?.let { adContent["req-latency-millis"] = it.toLong() }
            ad.creativeId?.let { adContent["creative-id"] = it }
            ad.adReviewCreativeId?.let { adContent["ad-review-creative-id"] = it }
            ad.revenue?.let { adContent["revenue"] = it.toDouble() }
            ad.revenuePrecision?.let { adContent["revenue-precision"] = it }
            ad.dspName?.let { adContent["dsp-name"] = it }
            content["max-ad"] = JSONObject(adContent.toMap())
        }

        waterfallName?.let { content.put("waterfall-name", it) }
        testName?.let { content.put("test-name", it) }

        // takeIf turns an empty list into null, so list-of-networks is left out rather than
        // written as an empty array. A null list is left out too.
        networkResponses?.takeIf { it.isNotEmpty() }
            ?.also { list ->
                val jsonArray = JSONArray()
                for (listItem in list)
                    jsonArray.put(listItem)
                content.put("list-of-networks", jsonArray)
            }
        latencyMillis?.let { content.put("latency-millis", it) }

        // The map is copied with toMap before JSONObject wraps it, so later changes to content
        // would not reach the result.
        return JSONObject(content.toMap())
    }
}
