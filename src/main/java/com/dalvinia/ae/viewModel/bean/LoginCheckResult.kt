/*
 * Login check result with a success flag, error text, username and password, defaulting to false
 * and empty.
 */
package com.dalvinia.ae.viewModel.bean

class LoginCheckResult {
    var success = false
    var error = ""
    var username = ""
    var password = ""
}
