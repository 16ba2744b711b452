package com.renrilin.stepaward.module.main

import android.app.Activity
import android.os.Bundle
import com.renrilin.stepaward.module.lauch.LaunchState
import com.renrilin.stepaward.module.lauch.StartHandler

/**
 * The launcher: runs the launch flow (privacy first); without the agreement the app does not go on.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchState.setInLaunch(true)
        StartHandler(this) { agreed ->
            LaunchState.setInLaunch(false)
            if (!agreed) {
                finish()
            }
        }.start()
    }
}
