/*
 * Sets per-item offsets for a grid RecyclerView. The column is the layout position modulo
 * spanCount; outer columns get the full spacing on their outer edge and half on the inner edge,
 * and every item gets topSpacing above and nothing below. Both switch branches compute the same
 * offsets, so mode does not change the result.
 */
package app.sellatix;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * 網格佈局間距裝飾器，用於統一設置 GridLayoutManager 的項目間距。
 * 每個網格項目的位置索引根據 spanCount 確定其所在的列，並根據位置設置左右間距。
 * 第一列：左間距較大，右間距較小；中間列：左右間距相等；最後一列：左間距較小，右間距較大。
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration
{

	// spanCount 表示網格列數，用於根據位置索引計算列位置
	public int spanCount;
	// spacing 表示水平間距（像素），用於設置左右間距
	public int spacing;
	// topSpacing 表示垂直間距（像素），用於設置上方間距
	public int topSpacing;
	/**
	 * Selects a branch in getItemOffsets. spanCount, spacing and topSpacing are not set here and
	 * stay 0 until assigned; a spanCount of 0 makes the modulo throw ArithmeticException.
	 */
	public final int mode;
	/**
	 * 建構子，用於初始化間距裝飾器。
	 */
	public GridSpacingDecoration(int mode)
	{
		super();
		this.mode = mode;
	}

	@Override
	public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
	{
		// 根據位置索引判斷網格列位置，設置左右間距
		int position;
		switch(mode)
		{
			default:
		 position = recyclerView.getChildLayoutPosition(view);
		// A position of -1 (RecyclerView.NO_POSITION) skips the block and leaves rect untouched.
		if (position >= 0)
		{
			// 計算當前項目的列位置（index % spanCount）
			int columnPosition = position % this.spanCount;
			
			// 設置水平間距
			int horizontalSpacing = spacing;
			// With spanCount 1, every item lands in this branch.
			if (columnPosition == 0)
			{
				// 第一列：左間距較大（spacing），右間距較小（spacing / 2）
				rect.left = horizontalSpacing;
				// Example with spanCount 3 and spacing 20: columns 0, 1 and 2 get left/right
				// offsets of 20/10, 10/10 and 10/20. An odd spacing of 15 halves to 7.
				rect.right = horizontalSpacing / 2;
			}
			else if (columnPosition == this.spanCount - 1)
			{
				// 最後一列：左間距較小（spacing / 2），右間距較大（spacing）
				rect.left = horizontalSpacing / 2;
				rect.right = horizontalSpacing;
			}
			else
			{
				// 中間列：左右間距相等（spacing / 2）
				rect.left = rect.right = horizontalSpacing / 2;
			}
			
			// 設置垂直間距
			rect.top = this.topSpacing;
			// With a bottom of 0, the gap between rows is topSpacing alone.
			rect.bottom = 0;
		}
		break;
			case 0:
			
		 position = recyclerView.getChildLayoutPosition(view);
		if (position >= 0)
		{
			// 計算當前項目的列位置（index % spanCount）
			int columnPosition = position % this.spanCount;
			
			// 設置水平間距
			int horizontalSpacing = spacing;
			if (columnPosition == 0)
			{
				// 第一列：左間距較大（spacing），右間距較小（spacing / 2）
				rect.left = horizontalSpacing;
				rect.right = horizontalSpacing / 2;
			}
			else if (columnPosition == this.spanCount - 1)
			{
				// 最後一列：左間距較小（spacing / 2），右間距較大（spacing）
				rect.left = horizontalSpacing / 2;
				rect.right = horizontalSpacing;
			}
			else
			{
				// 中間列：左右間距相等（spacing / 2）
				rect.left = rect.right = horizontalSpacing / 2;
			}
			
			// 設置垂直間距
			rect.top = this.topSpacing;
			rect.bottom = 0;
		}
		
		}
	}
}
