/*
 * A named list subclass adding no members; elements are non-null ResumeInfo values.
 */
package com.dalvinia.ae.model.education.card

class StudentResumeList : ArrayList<ResumeInfo>()
