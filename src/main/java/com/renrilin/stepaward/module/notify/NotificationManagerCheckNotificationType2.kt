/*
 * Provides a stateless no-argument callback that, when invoked, writes one debug log entry through
 * DebugUtils using two decoded strings.
 */
package com.renrilin.stepaward.module.notify

import com.telravik.tool.utils.DebugUtils
import com.book.step.StringDecoder

internal object
NotificationManagerCheckNotificationType2: Function0<Unit>
{
    public override operator fun invoke()
    {

        this.invokeBody()
    }
    fun invokeBody()
    {

        DebugUtils.log(StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
