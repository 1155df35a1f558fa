/*
 * Request body for an upload policy that names a bucket type and the path prefixes to allow.
 */
package com.dalvinia.ae.api.request

data class UploadPolicyRequest(
    val bucketType: String = "image",
    val allowPrefixes: List<String> = listOf("studentStatusPhotos/*")
)
