package com.renrilin.stepaward.module.notify

import android.os.Build

internal class NotificationManagerSetNotificationTime1 internal constructor(private val onFinish: Function0<Unit>) :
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
        if (Build.VERSION.SDK_INT > System.currentTimeMillis())
        {
            println("i am a java")
        }
    }
}
