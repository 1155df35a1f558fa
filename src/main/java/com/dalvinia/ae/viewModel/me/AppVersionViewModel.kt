package com.dalvinia.ae.viewModel.me

import androidx.lifecycle.ViewModel

/**
 * 关于app的Model
 *
 */
class AppVersionViewModel : ViewModel() {
}
