package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context

/** The privacy dialog of one channel. */
class HaiYuanYuDialog(context: Context) : AbPrivacyDialog(context)
