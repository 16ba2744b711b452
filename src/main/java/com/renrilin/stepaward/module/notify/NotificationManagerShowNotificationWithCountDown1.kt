/*
 * Stateless callback taking an Int that writes one debug log line with the value placed between
 * two decoded text pieces.
 */
package com.renrilin.stepaward.module.notify

import com.telravik.tool.utils.DebugUtils
import com.book.step.StringDecoder

internal object NotificationManagerShowNotificationWithCountDown1 : Function1<Int, Unit>
{
    public override operator fun invoke(value: Int)
    {
        this.invokeBody(value)
    }
    fun invokeBody(value: Int)
    {
        DebugUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + value + StringDecoder.decode(""))
    }
}
