/*
 * Result of a password-reset check: success flag, error text, password and captcha.
 */
package com.dalvinia.ae.viewModel.bean

class ResetPsdCheckResult {

    var success = false
    var error= ""
    var password =""

     var captcha =""
}
