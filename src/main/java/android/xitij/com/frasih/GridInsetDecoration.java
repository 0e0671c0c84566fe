/*
 * Adds a 4-pixel left and top gap to grid cells, except no left gap in the first column and no top
 * gap where the span index equals the position.
 */
package android.xitij.com.frasih;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridInsetDecoration extends RecyclerView.ItemDecoration {


    private int insetHorizontal = 4;
    private int insetVertical = 4;


    public GridInsetDecoration(Context context) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewPosition();
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // No left inset in the first column, no top inset in the first row
        outRect.left = (layoutParams.getSpanIndex() == 0) ?  0 : insetHorizontal ;
        // For example, position 1 in column 1 gets no top gap, while position 4 in column 0 gets
        // 4.
        outRect.top = (layoutParams.getSpanIndex() == position) ?  0 : insetVertical ;
        outRect.right = 0;
        outRect.bottom = 0;
   }
}
