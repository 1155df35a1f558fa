/*
 * Result holder with a success flag, error text and a mobile string, defaulting to false and
 * empty.
 */
package com.dalvinia.ae.viewModel.bean

class GetCodeResult {
    var success = false
    var error = ""
    var mobile = ""
}
