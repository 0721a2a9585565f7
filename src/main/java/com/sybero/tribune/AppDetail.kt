package com.sybero.tribune

/**
 * Details of each app. See [Root]
 */
data class AppDetail(
    val Name: String,
    val Expertise: String,
    val Country_of_birth: String
)
