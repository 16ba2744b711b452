/*
 * Adds a fixed gap below every RecyclerView item and above the first one, sized as 20 dp converted
 * with the system display density.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    private var spacing = dpToPx(20.0f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top =spacing
        }
    }


    fun dpToPx(dp: Float): Int {
        // Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 20 dp gives
        // 55.0 + 0.5 = 55.5, which becomes 55.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

}
