/*
 * Creates the app's one notification channel, with id sign_notify, default importance and a name
 * taken from resources.
 */
package com.renrilin.stepaward.module.notify

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.renrilin.stepaward.R

/**
 * The app's notifications: register creates their channel.
 */
object NotifyHelper {

    const val CHANNEL_ID = "sign_notify"

    fun register(application: Application) {
        val manager = application.getSystemService(NotificationManager::class.java)
        // Calling this again with the same id adds no second channel, so register can run at every
        // start.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, application.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
