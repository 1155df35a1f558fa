/*
 * Groups three required non-null strings, none of which has a default value.
 */
package com.dalvinia.ae.model.me

data class Credentials(
    val sessionToken: String,
    val tmpSecretId: String,
    val tmpSecretKey: String,
)
