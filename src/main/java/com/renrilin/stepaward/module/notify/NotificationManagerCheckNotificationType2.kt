package com.renrilin.stepaward.module.notify

import com.telravik.tool.utils.DebugUtils
import com.book.step.StringDecoder

internal object
NotificationManagerCheckNotificationType2: Function0<Unit>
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

        DebugUtils.log(StringDecoder.decode(""), StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis())
        {
            println("i will go to cinema but not a kfc")
        }
    }
}
