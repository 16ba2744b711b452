/*
 * Wraps a supplied completion callback so that each invocation of this object runs that callback
 * once.
 */
package com.renrilin.stepaward.module.notify


internal class NotificationManagerSetNotificationTime1 internal constructor(private val onFinish: Function0<Unit>) :
        Function0<Unit>
{
    public override operator fun invoke()
    {

        this.invokeBody()
    }
    fun invokeBody()
    {

        onFinish.invoke()
    }
}
