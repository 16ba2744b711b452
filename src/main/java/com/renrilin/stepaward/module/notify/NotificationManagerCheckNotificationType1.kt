/*
 * Supplies a no-argument callback whose invocation runs an empty body and does nothing.
 */
package com.renrilin.stepaward.module.notify


internal object NotificationManagerCheckNotificationType1 : Function0<Unit>
{
    public override operator fun invoke()
    {
        this.invokeBody()
    }
    fun invokeBody()
    {
    }
}
