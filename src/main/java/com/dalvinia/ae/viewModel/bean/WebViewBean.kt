package com.dalvinia.ae.viewModel.bean

//web页面接参bean
data class WebViewBean(
    var webUrlString: String = "",
    var webTitle: String = "",
)
