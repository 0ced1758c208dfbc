package com.milavia.quimera.backend.models

/** The tokens a reply hands out for the next requests' headers. */
data class Tokens(val api_token: String?, val game_operation: String?)
