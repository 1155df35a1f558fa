/*
 * Pairs Credentials with a requestId and timing fields; every field is non-null and has no
 * default.
 */
package com.dalvinia.ae.model.me

data class UploadPolicyModel(
    val credentials: Credentials,
    val expiration: String,
    val expiredTime: Long,
    val requestId: String,
    val startTime: Long
)
