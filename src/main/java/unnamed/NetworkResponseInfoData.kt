/*
 * Reads a network response's fields once, at construction, into read-only properties. The nested
 * Error and MediatedNetwork take the error and network parts, and a null source part leaves its
 * property null.
 */
package unnamed

import android.os.Bundle
import com.applovin.mediation.MaxNetworkResponseInfo

/** One network's answer in a MAX waterfall, copied into plain fields for the waterfall's JSON. */
class NetworkResponseInfoData(info: MaxNetworkResponseInfo) {
    /**
     * Error's six fields are filled in constructor order. The mediated code and message go into
     * networkErrorCode and networkErrorMessage.
     */
    val error: Error? = info.error?.let {
        Error(
            it.code, it.message, it.mediatedNetworkErrorCode, it.mediatedNetworkErrorMessage,
            it.requestLatencyMillis, it.adLoadFailureInfo
        )
    }
    val adLoadState: MaxNetworkResponseInfo.AdLoadState? = info.adLoadState
    /**
     * Null when the response names no mediated network.
     */
    val mediatedNetwork: MediatedNetwork? = info.mediatedNetwork?.let {
        MediatedNetwork(it.name, it.adapterClassName, it.adapterVersion, it.sdkVersion)
    }
    val credentials: Bundle? = info.credentials
    val isBidding: Boolean? = info.isBidding
    val latencyMillis: Long? = info.latencyMillis

    class Error(
        val code: Int?,
        val message: String?,
        val networkErrorCode: Int?,
        val networkErrorMessage: String?,
        val requestLatencyMillis: Long?,
        val adLoadFailure: String?
    )

    class MediatedNetwork(
        val name: String?,
        val adapterName: String?,
        val adapterVersion: String?,
        val sdkVersion: String?
    )
}
