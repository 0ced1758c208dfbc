/*
 * Same shape as MilaviaResponse, except the payload is LoginData.
 */
package com.milavia.quimera.backend.models

data class WWLoginResponse(
    val data: LoginData,
    val status: String,
    val tokens: Tokens
)
