package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于RecyclerView 横纵方向固定间距
 *
 * @param spanCount GridLayoutManager - spanCount
 * @param rowSpacing 行间距
 * @param columnSpacing 列间距
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,//列数
    private val rowSpacing: Int,//行距
    private val columnSpacing: Int  //列距
) : RecyclerView.ItemDecoration() {

    //设置每个item的偏移量
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        //处理每个item左右两边
        val column = position % spanCount

        //列间距平均分给每行的spanCount个item
        outRect.left = column * columnSpacing / spanCount
        // For example, with spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and
        // 20/0, so every inner gap is 30 and the outer edges are 0.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount

        // 第二行起设置行间距
        if (position >= spanCount) outRect.top = rowSpacing
    }
}
