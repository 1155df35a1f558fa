/*
 * Holds a student's contact details as nullable strings, each defaulting to null so omitted values
 * need no argument.
 */
package com.dalvinia.ae.model.education.card

data class StudentContactInfo(
    val homeContactNumber: String?= null,
    val homeMailingAddress: String?= null,
    val id: String?= null,
    val phone: String?= null,
    val postalCode: String?= null,
    val schoolRollId: String?= null,
    val workUnit: String?= null,
    val workUnitPhone: String?= null
)
