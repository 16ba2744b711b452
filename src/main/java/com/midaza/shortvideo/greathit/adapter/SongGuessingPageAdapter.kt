/*
 * Presents song-guessing questions as pages, each with a disc that starts or stops the song's
 * audio, two answer options and counters read from preferences. A choice is stored on the
 * VideoBean through setAnswer, and onBindViewHolder redraws from that stored value, so a rebound
 * page shows the earlier choice with its right or wrong styling. Option taps are ignored within
 * one second of the last accepted tap or once the item already has an answer. Accepted answers go
 * to the AnswerListener given through setListener while the stored answer count is below 100; the
 * counters shown are read here but never written.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.utils.PrefsUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.xm.ark.base.utils.toast.ToastUtils
import unnamed.AudioPlayer

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {

    private val videoList = ArrayList<VideoBean>()

    /**
     * Time of the last accepted answer tap, shared by both options on every page, so a tap
     * anywhere within 1000 ms of it is ignored.
     */
    private var lastClickTime = 0L

    /**
     * Each call receives the item's bound position, and it is made only for the first answer to an
     * item while "key_greathit_answer_num" is below 100.
     */
    interface AnswerListener {
        fun onWrongAnswer(position: Int);
        fun onRightAnswer(position: Int);
    }

    /**
     * Null until setListener is called; without a listener, answers still update the item and its
     * styling, but nothing is reported.
     */
    private var listener: AnswerListener? = null

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.song_guessing_page_item, parent, false)
        return viewHolder(view)
    }

    /**
     * Reads the backing list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    fun getVideo(position: Int): VideoBean {
        return videoList[position]
    }

    fun appendVideos(items: List<VideoBean>) {
        // The old size is the first inserted index, e.g. 10 pages plus 5 new ones notifies
        // positions 10 to 14.
        val startPosition = videoList.size
        videoList.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val optionsStr = videoList[position].options
        // Commas and semicolons both separate options: "A;B,C" gives three parts and only the
        // first two are shown. With fewer than two parts, the answer texts are left as they were.
        val optionArr = optionsStr.split(",", ";")
        if (optionArr.size >= 2) {
            holder.firstAnswerView.text = optionArr[0]
            holder.secondAnswerView.text = optionArr[1]
        }
        // The disc image follows the item's isPlay value, so a rebound playing item shows playing.
        holder.cdImageView.setImageResource(
            if (videoList[position].isPlay) R.mipmap.img_cd_play else R.mipmap.img_cd_pause
        )
        // Shows the stored right-answer count, 0 if never saved.
        holder.rightNumView.text = "猜对数:${PrefsUtils.getInt("key_greathit_answer_right_num", 0)}"
        // Shows the stored answered count plus one, so 4 answered shows 5.
        holder.questionNumView.text =
            "${PrefsUtils.getInt("key_greathit_answer_num", 0) + 1}"
        // isAnswer: 0 = not answered, 1 = first option chosen, 2 = second option chosen
        if (videoList[position].isAnswer() == 1) {
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            // Correctness compares the shown option text with the answer string exactly, so
            // spacing counts: "A, B" yields " B", which does not equal "B".
            if (holder.firstAnswerView.text == videoList[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            // The other option is reset on every bind, because a recycled holder may still carry
            // another item's styling.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (videoList[position].isAnswer() == 2) {
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            if (holder.secondAnswerView.text == videoList[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        holder.cdImageView.setOnClickListener {
            // Playback toggles on the item's isPlay flag, and the image and flag change before
            // play is called.
            if (videoList[position].isPlay) {
                AudioPlayer.stop();
                holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
                videoList[position].isPlay = false
            } else {
                holder.cdImageView.setImageResource(R.mipmap.img_cd_play)
                videoList[position].isPlay = true

                // The lambda passed to play puts the disc back to paused, clears isPlay and
                // releases the player.
                AudioPlayer.play(videoList[position].sourceUrl, {
                    holder.cdImageView.setImageResource(R.mipmap.img_cd_pause)
                    videoList[position].isPlay = false
                    AudioPlayer.release()
                }, true)
            }
        }
        holder.firstAnswerView.setOnClickListener {
            // Accepts a tap only if at least 1000 ms have passed since the last accepted one and
            // the item is still unanswered.
            if (System.currentTimeMillis() - lastClickTime < 1000
                || videoList[position].isAnswer() != 0
            ) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // At 100 or more stored answers a toast is shown, yet the choice is still recorded and
            // styled; only the listener calls below check the limit again.
            if (PrefsUtils.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }
            // Storing the choice first lets later binds redraw it and makes the guard above reject
            // further taps on this item.
            videoList[position].setAnswer(1);
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == videoList[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE

                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onRightAnswer(position)
                }
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onWrongAnswer(position)
                }
            }

            // Only one option can be chosen, so the second option is returned to its plain look.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        // Mirrors the first option's handler but records 2 and styles the second option.
        holder.secondAnswerView.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < 1000
                || videoList[position].isAnswer() != 0
            ) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (PrefsUtils.getInt("key_greathit_answer_num", 0) >= 100) {
                ToastUtils.showSingleToast(holder.itemView.context, "题目已答完")
            }
            videoList[position].setAnswer(2);
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoList[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onRightAnswer(position)
                }
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if (PrefsUtils.getInt("key_greathit_answer_num", 0) < 100) {
                    listener?.onWrongAnswer(position)
                }
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
    }

    fun setListener(listener: AnswerListener) {
        // Replaces any earlier listener; only one is held at a time.
        this.listener = listener;
    }

    fun getVideoList(): List<VideoBean> {
        // Returns the backing list itself, not a copy, so callers see later appends and changes to
        // item fields.
        return videoList;
    }

    /**
     * Looks up each child view once, when the page layout is inflated.
     */
    inner class viewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val firstAnswerView = viewItem.findViewById<TextView>(R.id.tv_answer_first)
        val secondAnswerView = viewItem.findViewById<TextView>(R.id.tv_answer_second)
        val questionNumView = viewItem.findViewById<TextView>(R.id.tv_question_num)
        val rightNumView = viewItem.findViewById<TextView>(R.id.tv_right_num)
        val firstCorrectIcon = viewItem.findViewById<ImageView>(R.id.iv_correct_first)
        val secondCorrectIcon = viewItem.findViewById<ImageView>(R.id.iv_correct_second)
        val cdImageView = viewItem.findViewById<ImageView>(R.id.iv_cd_img)
    }
}
