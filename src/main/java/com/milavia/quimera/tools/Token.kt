/*
 * Holds the API token and game-operation value, and turns them into a map for logging.
 */
package com.milavia.quimera.tools

class Token {
    /**
     * The getter returns "" while the field is null, so readers never see null.
     */
    var apiToken: String? = null
        get() = field ?: ""

    var gameOperation: String? = null
        get() = field ?: ""
        set(value) {
            field = value
        }

    /**
     * Once cleared, both getters read "".
     */
    fun clear() {
        apiToken = null
        gameOperation = null
    }

    /**
     * sdk_v is supplied by the caller. The other two values fall back to "" when unset.
     */
    fun getTokensForLog(sdk_v: String): Map<String, String> {

        return mapOf(
            "sdk_v" to sdk_v,
            "api_token" to (apiToken ?: ""),
            "game_operation" to (gameOperation ?: "")
        )
    }
}
