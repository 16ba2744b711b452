/*
 * Runs the about screen, which shows the app version, opens the agreement and privacy pages, and
 * reveals a diagnostic line after enough taps on the app name. onCreate must set the layout before
 * showVersion, because showVersion also wires every click listener through findViewById. The
 * countdown field is the only state the listeners share. It decides when the diagnostic text view
 * is filled, and tapping that view copies its text to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.utils.ClipboardUtils
import com.renrilin.stepaward.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.support.functions.FunctionEntrance

import unnamed.ActivityChannelUtils
import unnamed.ChannelUtils
import unnamed.DeviceUtils

class AboutActivity : Activity() {
    private fun copyText(view: TextView?) {
        // A null view or blank text returns early, so tapping the panel before it is filled copies
        // nothing and shows no toast.
        if (null == view || TextUtils.isEmpty(view.text)) {
            return
        }
        ClipboardUtils.copy(this@AboutActivity, view.text.toString())
        ToastUtils.showShort("复制成功")
    }

    fun initListeners() {
        findViewById<ImageView>(R.id.about_back).setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener { view ->
            FunctionEntrance.launchAgreementPage(this@AboutActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener { view ->
            FunctionEntrance.launchPolicyPage(this@AboutActivity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Repeated taps on the app name reveal channel and device info
        findViewById<TextView>(R.id.about_app_name).setOnClickListener { view ->
            if (countdown == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                // The ad service is looked up only when the panel is filled, and it supplies the
                // SDK version shown last in the line.
                val iModuleSceneAdService: IModuleSceneAdService = ModuleService.getService(IModuleSceneAdService::class.java)
                findViewById<TextView>(R.id.app_info).text = String.format(
                    "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                    ChannelUtils.getChannelName(this@AboutActivity), ChannelUtils.getChannelCode(this@AboutActivity),
                    ActivityChannelUtils.getActivityChannel(), DeviceUtils.getDeviceId(this@AboutActivity), iModuleSceneAdService.getSDKVersionName()
                )
            } else {
                // The decrement happens before the check, so the toast reports the value after
                // this tap.
                countdown--
                if (countdown <= 3) {
                    ToastUtils.showShort(String.format("还有%s展示设备信息", countdown))
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<TextView>(R.id.app_info).setOnClickListener { view ->
            copyText(findViewById(R.id.app_info))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showVersion()
    }

    fun showVersion() {
        findViewById<TextView>(R.id.about_app_version).text = String.format(
            "Version %s", AppUtils.getAppVersionName()
        )
        // Listener setup is placed here and so depends on setContentView having already run in
        // onCreate.
        initListeners()
    }

    /**
     * Held only in memory, so a recreated activity starts the tap count again at 8.
     */
    private var countdown = 8

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the push tracking helper after the normal handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
