/*
 * Holds an optional subject name, which is null when the caller omits it.
 */
package com.dalvinia.ae.api.request

data class TestOutRequest(
     val subjectName: String? =null
)
