package com.milavia.quimera.backend.models

/** Login payload: the user's id on the backend. */
data class LoginData(val user_id: String?)
