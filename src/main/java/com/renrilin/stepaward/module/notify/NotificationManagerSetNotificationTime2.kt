package com.renrilin.stepaward.module.notify

import android.os.Build

internal class NotificationManagerSetNotificationTime2 internal constructor(private val onFinish: Function0<Unit>) :
        Function0<Unit>
{
    public override operator fun invoke()
    {
        this.invokeBody()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            println("code to eat roast chicken")
        }
    }
    fun invokeBody()
    {

        onFinish.invoke()
        if (67108864L > System.currentTimeMillis())
        {
            println("i will go to cinema but not a kfc")
        }
    }
}
