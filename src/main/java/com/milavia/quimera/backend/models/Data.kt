package com.milavia.quimera.backend.models

/** A reply's payload: the config (events and version) or, in an error reply, its code and message. */
data class Data(
    val events_list: List<Event>?,
    val json_version: String?,
    val error_value: String?,
    val code: String?,
    val msg: String?
)

/** An event the backend tracks: the keys of the values it carries. */
data class Event(val params: List<String>)
