/*
 * Holds the result of a mobile-binding check: a success flag, error text, mobile and captcha.
 */
package com.dalvinia.ae.viewModel.bean

class BindMobileCheckResult {
    var success:Boolean =false
    var error:String =""
    var  mobile:String = ""
    var  captcha:String = ""
}
