/*
 * Data class holding a banner URL and an integer test field, defaulting to empty and 0.
 */
package com.dalvinia.ae.viewModel.bean

data class InformationBannerBean(
    var test:Int = 0,
    var bannerUrl: String = ""
)
