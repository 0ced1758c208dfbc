/*
 * Holds a backend reply: its payload, a status string and tokens.
 */
package com.milavia.quimera.backend.models

data class MilaviaResponse(
    val data: Data,
    val status: String,
    val tokens: Tokens
)
