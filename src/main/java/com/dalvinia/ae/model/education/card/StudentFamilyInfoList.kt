package com.dalvinia.ae.model.education.card

/**
 * Elements may be null, so code walking this list has to skip or handle null entries.
 */
class StudentFamilyInfoList : ArrayList<FamilyInfo?>()
