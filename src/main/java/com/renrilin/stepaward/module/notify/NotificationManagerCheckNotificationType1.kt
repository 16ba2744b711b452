package com.renrilin.stepaward.module.notify

import android.os.Build

internal object NotificationManagerCheckNotificationType1 : Function0<Unit>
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
        for(i in 0 until 10)
        {

        }
    }
}
