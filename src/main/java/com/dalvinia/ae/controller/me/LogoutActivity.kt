/*
 * Inflates the logout layout through view binding and sets it as the content. settingUI is empty,
 * so the screen registers no listeners and loads no data.
 */
package com.dalvinia.ae.controller.me

import android.os.Bundle
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityLogoutBinding

class LogoutActivity : BasicActivity() {
    private var _binding: ActivityLogoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLogoutBinding.inflate(layoutInflater)

        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {

    }


}
