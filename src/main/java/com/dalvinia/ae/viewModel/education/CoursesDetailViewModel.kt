/*
 * Declares a ViewModel that has no fields or methods.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.ViewModel

class CoursesDetailViewModel : ViewModel() {

}
