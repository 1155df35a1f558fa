/*
 * Holds two observable image paths, one local and one for upload, with no initial value.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StudentUpdateImgViewModel : ViewModel() {
    var localImagePath = MutableLiveData<String>()
    var uploadImagePath = MutableLiveData<String>()
}
