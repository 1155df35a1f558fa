/*
 * Wraps a single required, non-null teachId that has no default value.
 */
package com.dalvinia.ae.api.request

data class StudentSemesterListRequest(val teachId: String)
