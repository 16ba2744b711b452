/*
 * Stateless callback that, on every invocation, writes a true flag keyed by the channel value and
 * then reports a tracking event built from decoded strings.
 */
package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.ChannelInfo
import com.renrilin.stepaward.base.utils.EventTracker
import com.telravik.tool.utils.ConfigUtils
import com.book.step.StringDecoder

internal object NotificationManagerCount18Push11: Function0<Unit>
{
    public override operator fun invoke()
    {

        this.invokeBody()
    }
    fun invokeBody()
    {

        // The flag key is built from the channel value, not the channel key.
        ConfigUtils.putBoolean(StringDecoder.decode("") + ChannelInfo.getChannelValue(), true)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
