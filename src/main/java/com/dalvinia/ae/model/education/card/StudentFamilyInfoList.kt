package com.dalvinia.ae.model.education.card

/**
 * A named list subclass that adds no members; elements are non-null FamilyInfo values.
 */
class StudentFamilyInfoList : ArrayList<FamilyInfo>()
