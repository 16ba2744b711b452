package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.ChannelInfo
import com.renrilin.stepaward.base.utils.EventTracker
import com.telravik.tool.utils.ConfigUtils
import com.book.step.StringDecoder

internal object NotificationManagerCount18Push11: Function0<Unit>
{
    public override operator fun invoke()
    {

        this.invokeBody()
        for(i in 0 until 10)
        {

        }
    }
    fun invokeBody()
    {

        ConfigUtils.putBoolean(StringDecoder.decode("") + ChannelInfo.getChannelValue(), true)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            println("code to eat roast chicken")
        }
    }
}
