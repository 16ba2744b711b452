/*
 * Decides, on each invocation, whether to pass pushTime, isAlive and onFinish to NotifyScheduler,
 * based on the notify setting and app foreground state. Each path first records a tracking event
 * that includes pushTime. Only the foreground-with-setting-on path skips scheduling, so onFinish
 * never reaches the scheduler there.
 */
package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.EventTracker
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.utils.DebugUtils
import com.book.step.StringDecoder
import unnamed.AppSettings

internal class NotificationManagerShowNotificationWithCountDown2 internal constructor(private val pushTime: String, private val isAlive: Boolean, private val onFinish: Function0<Unit>):Function0<Unit>
{
    public override operator fun invoke()
    {

        this.invokeBody()
    }
    fun invokeBody()
    {

        // With the setting off, scheduling happens at once, without checking whether the app is in
        // the foreground.
        if (!AppSettings.getInstance().settings.isNotifyEnabled())
        {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pushTime, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            NotifyScheduler.schedule(NotifyScheduler.INSTANCE, isAlive, pushTime, onFinish)
            return
        }
        if (AppUtils.isAppForeground())
        {
            DebugUtils.log(StringDecoder.decode(""), StringDecoder.decode(""))
            // Clearing the setting sends the next invocation into the first branch, which then
            // schedules whatever the foreground state.
            AppSettings.getInstance().settings.setNotifyEnabled(false)
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pushTime, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        // Background with the setting on takes the same track-then-schedule path as the first
        // branch.
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pushTime, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        NotifyScheduler.schedule(NotifyScheduler.INSTANCE, isAlive, pushTime, onFinish)
    }
}
