/*
 * Pairs a record id with a video id; both are required and non-null.
 */
package com.dalvinia.ae.api.request

data class StudentTeachVideoMaterialInfoRequest(
    val recordId:String,
    val videoId:String
)
