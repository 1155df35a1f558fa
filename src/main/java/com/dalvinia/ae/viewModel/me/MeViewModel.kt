/*
 * An empty ViewModel that declares no state or methods.
 */
package com.dalvinia.ae.viewModel.me

import androidx.lifecycle.ViewModel

class MeViewModel : ViewModel() {
}
