/*
 * Pairs a UserBindMobileType, Normal by default, with a wechatLoginState string.
 */
package com.dalvinia.ae.viewModel.bean

import com.dalvinia.ae.UserBindMobileType

class BindMobileInfo {
  var userBindMobileType: UserBindMobileType = UserBindMobileType.Normal
  var wechatLoginState: String = ""
}
