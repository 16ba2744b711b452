package com.renrilin.stepaward.module.lauch

/**
 * Whether the launch flow (the privacy gate) is still running.
 */
object LaunchState {

    private var inLaunch = false

    fun isInLaunch(): Boolean = inLaunch

    fun setInLaunch(value: Boolean) {
        inLaunch = value
    }
}
