/*
 * Shows a numbered list of practice songs, each with a button whose label and background reflect a
 * per-song completed flag read from preferences, and which opens PractiseAct for that song. Items
 * enter only through appendItems, which adds to the end and notifies the inserted range, so
 * nothing here clears or reorders the list. The button passes the whole list plus the tapped index
 * to the opened screen.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.utils.PrefsUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct

class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    /**
     * Backing list for every row; appendItems is its only writer here.
     */
    private val videoList = ArrayList<VideoBean>()

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The completed flag is stored per song under a key ending in the song id, so id 7 reads
        // "key_is_learn_song7"; an unset key counts as not completed.
        if (PrefsUtils.getBoolean("key_is_learn_song${videoList[position].id}", false)) {
            holder.goNextView.text = "已完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.goNextView.text = "去完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.goNextView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // The whole list goes into the intent, not only the tapped item, together with its
            // index.
            intent.putExtra("bean", videoList)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }
        holder.titleView.text = videoList[position].title
        // Row numbers are one-based, so position 0 shows "1".
        holder.numView.text = "${position + 1}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.practise_adapter_item, parent, false)
        return viewHolder(view)
    }

    fun appendItems(items: List<VideoBean>) {
        // The size before adding is the first new index: with 5 items and 3 appended, positions 5
        // to 7 are notified.
        val startPosition = videoList.size
        videoList.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    inner class viewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val goNextView = viewItem.findViewById<TextView>(R.id.tv_go_next)
        val titleView = viewItem.findViewById<TextView>(R.id.tv_title)
        val numView = viewItem.findViewById<TextView>(R.id.tv_num)
    }
}
