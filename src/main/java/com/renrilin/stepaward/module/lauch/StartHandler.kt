/*
 * Handles privacy consent at launch through the AdHandler hooks. checkPrivacy reads the stored
 * agreement flag. showDialog picks a privacy dialog from the app channel and passes the user's
 * choice to the given PrivacyCallback. onResult hands the final outcome to the constructor
 * callback.
 */
package com.renrilin.stepaward.module.lauch

import android.content.Context
import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog
import com.renrilin.stepaward.module.lauch.dialog.HaiYuanYuDialog
import com.renrilin.stepaward.module.lauch.dialog.LongLongDialog
import com.renrilin.stepaward.module.lauch.dialog.YuHoAliasDialog
import com.telravik.tool.bucket.AppInitializer
import com.book.step.StringDecoder
import com.xm.ark.privacyAgreement.PrivacyCallback
import unnamed.AdHandler
import unnamed.PrivacyHelper

class StartHandler(private val context: Context, private val callback: (Boolean) -> Unit) : AdHandler() {

    override fun loadAd() {
    }

    override fun onResult(result: Boolean) {
        callback(result)
    }

    override fun showDialog(callback: PrivacyCallback?) {
        println(StringDecoder.decode("") + AppInitializer.getInstance().channel())
        // The channel is compared against decoded constants; a channel matching none of them gets
        // no dialog, so the PrivacyCallback is never invoked.
        val dialog: AbPrivacyDialog? = when (AppInitializer.getInstance().channel()) {
            StringDecoder.decode(""), StringDecoder.decode("") -> GuiGangDialog(context)
            StringDecoder.decode("") -> LongLongDialog(context)
            StringDecoder.decode("") -> HaiYuanYuDialog(context)
            StringDecoder.decode("") -> YuHoAliasDialog(context)
            else -> null
        }
        dialog?.show()
        // Here callback is the PrivacyCallback parameter, which shadows the constructor callback;
        // if it is null, the user's answer is dropped.
        dialog?.setOnResult { agree ->
            callback?.onAgree(agree)
        }
    }

    override fun checkPrivacy(): Boolean {
        return PrivacyHelper.instance().config().isAgreed()
    }
}
