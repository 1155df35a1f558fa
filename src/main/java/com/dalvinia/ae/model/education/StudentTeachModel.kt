/*
 * Gives a list of StudentTeachInfo entries its own type, with no added members.
 */
package com.dalvinia.ae.model.education

class StudentTeachModel : ArrayList<StudentTeachInfo>()
