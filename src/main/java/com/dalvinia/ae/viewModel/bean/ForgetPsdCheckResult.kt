/*
 * Result holder with a success flag, error text and mobile and captcha strings, defaulting to
 * false and empty.
 */
package com.dalvinia.ae.viewModel.bean

class ForgetPsdCheckResult {
    var success = false
    var error = ""
    var mobile = ""
    var captcha = ""
}
