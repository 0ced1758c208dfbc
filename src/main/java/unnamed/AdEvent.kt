package unnamed

/**
 * One ad event as the Calldorado loaders record it: network, event type, the error if any, the
 * load type, the waterfall as JSON text, and the identity hash of the object that saw it.
 */
data class AdEvent(
    val network: String?,
    val eventType: String,
    val errorCode: Int?,
    val errorMessage: String?,
    val loadType: String?,
    val infoJson: String?,
    val identityHash: Int?
)
