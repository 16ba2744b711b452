/*
 * Base privacy dialog that the per-channel dialogs extend unchanged. It shows dialog_privacy and
 * passes the user's choice to the callback set through setOnResult.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.renrilin.stepaward.R

/**
 * The privacy agreement dialog: agree or disagree hands the choice on and closes it.
 */
abstract class AbPrivacyDialog(context: Context) : Dialog(context) {

    private var onResult: ((Boolean) -> Unit)? = null

    fun setOnResult(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        // The back key and outside touches cannot close it, so only one of the two buttons ends
        // it.
        setCancelable(false)
        findViewById<android.view.View>(R.id.btn_privacy_agree).setOnClickListener { answer(true) }
        findViewById<android.view.View>(R.id.btn_privacy_disagree).setOnClickListener { answer(false) }
    }

    private fun answer(agree: Boolean) {
        dismiss()
        // If no callback was set, the choice is dropped after the dialog closes.
        onResult?.invoke(agree)
    }
}
