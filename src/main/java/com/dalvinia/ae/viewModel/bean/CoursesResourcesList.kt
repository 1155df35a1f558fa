/*
 * Gives a list of StudyCoursesResourcesList entries its own concrete, non-generic class.
 */
package com.dalvinia.ae.viewModel.bean

class CoursesResourcesList : ArrayList<StudyCoursesResourcesList>()
