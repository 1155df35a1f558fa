/*
 * Declares a view model with no state or methods.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel()
