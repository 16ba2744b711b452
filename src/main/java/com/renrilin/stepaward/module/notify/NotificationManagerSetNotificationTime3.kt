package com.renrilin.stepaward.module.notify

import android.os.Build

internal class NotificationManagerSetNotificationTime3 internal constructor(private val onFinish: Function0<Unit>) :
        Function0<Unit>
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

        onFinish.invoke()
        if (Math.floorDiv(12, 10) < 0)
        {
            println("no, I am going to eat launch")
        }
    }
}
