/*
 * Holds the LiveData holders that pass news tab and banner lists to the UI; nothing in this class
 * fills them.
 */
package com.dalvinia.ae.viewModel.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.model.information.NewsBannerList
import com.dalvinia.ae.model.information.NewsTabList

/**
 * 新闻model
 *
 */
class InformationViewModel : ViewModel() {

    // LiveData用于将数据传递给UI
    val tabData = MutableLiveData<NewsTabList>()
    val bannerData = MutableLiveData<NewsBannerList>()
}
