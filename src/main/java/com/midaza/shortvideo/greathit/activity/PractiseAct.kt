/*
 * Steps through a list of songs received in the launching intent and shows the title and
 * scrollable lyrics of the current one. A play button toggles audio through AudioPlayer, a next
 * button advances the index, and a learned button stores a per-song flag. The learned button also
 * raises a shared count of practised answers. createBinding loads videos and currentIndex from the
 * extras, and initView indexes the list with them, so the extras must be loaded before the view is
 * filled. isPlaying tracks whether audio was started, so the play button, the next button and the
 * completion callback keep the icon and the player in step.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.SpUtils
import com.renrilin.stepaward.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils

import unnamed.AudioPlayer

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videos = arrayListOf<VideoBean>()
    private var currentIndex = 0
    private var isPlaying = false

    override fun initData() {
        initListeners()
    }

    override fun initView() {
        binding.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTitle.text = videos[currentIndex].title
        binding.tvSongValue.text = videos[currentIndex].songValue
        // This key must match the one built in the learned button's listener, because both read
        // the same stored flag.
        val key = "key_is_learn_song" + videos[currentIndex].id
        if(SpUtils.getBoolean(key,false)){
            binding.tvLearned.text = "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        }else{
            binding.tvLearned.text = "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // The position extra defaults to 0 when it is absent, and it must be a valid index
            // into the list for initView to work.
            videos = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping and releasing here keeps playback from continuing after the screen is
        // destroyed.
        AudioPlayer.stop()
        AudioPlayer.release()
    }

    fun initListeners() {
        binding.ivPlay.setOnClickListener { view ->
            if(isPlaying){
                isPlaying = false
                binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
                AudioPlayer.stop()
                AudioPlayer.release()
            }else{
                isPlaying = true
                binding.ivPlay.setImageResource(R.mipmap.img_cd_play)
                // When playback completes, the callback resets the icon and the flag and releases
                // the player, so the next tap starts a fresh play.
                AudioPlayer.play(videos[currentIndex].sourceUrl, {
                    binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
                    isPlaying = false
                    AudioPlayer.release()
                },true)
            }


            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnNext.setOnClickListener { view ->
            if (currentIndex < videos.size - 1) {
                // Any current playback is stopped first, then initView redraws the title, lyrics
                // and learned state for the new index.
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                binding.ivPlay.setImageResource(R.mipmap.img_cd_pause)
                initView()
            } else {
                ToastUtils.showSingleToast(this,"当前已是最大练习题数")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvLearned.setOnClickListener { view ->
            val key = "key_is_learn_song" + videos[currentIndex].id
            if(SpUtils.getBoolean(key,false)){
                ToastUtils.showSingleToast(this,"您已学会该歌曲")
            }else{
                // The answer count rises only the first time a song is marked, because the flag
                // set next sends later taps to the "already learned" toast.
                SpUtils.putInt("key_greathit_practise_answer_num", SpUtils.getInt("key_greathit_practise_answer_num", 0) + 1)
                SpUtils.putBoolean(key,true)
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
