/*
 * Immutable pair of a video id and a token, both non-null strings.
 */
package com.dalvinia.ae.model.education

data class LivePlaybackSignModel(
    val video_id: String,
    val token: String
)
