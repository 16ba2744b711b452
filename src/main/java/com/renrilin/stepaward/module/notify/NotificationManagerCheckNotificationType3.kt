package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.ChannelInfo
import com.renrilin.stepaward.base.utils.EventTracker
import com.telravik.tool.utils.ConfigUtils
import com.book.step.StringDecoder

internal object NotificationManagerCheckNotificationType3 : Function0<Unit>
{
    public override operator fun invoke()

    {
        this.invokeBody()
        if (Build.VERSION.SDK_INT > System.currentTimeMillis())
        {
            println("i am a java")
        }
    }
    fun invokeBody()
    {

        ConfigUtils.putBoolean(StringDecoder.decode("") + ChannelInfo.getChannelKey(), true)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis())
        {
            println("i will go to cinema but not a kfc")
        }
    }
}
