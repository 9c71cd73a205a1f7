/*
 * Computes each item's offsets on every layout pass. The first row is the positions below a
 * GridLayoutManager's span count, or position 0 alone under any other layout manager. Because left
 * and right are both set, two side-by-side items sit 2 × space apart.
 */
package callnumber.gtdev5.com.analogTelephone.holder;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps space pixels around every item: left, right and below each, and above those of the first
 * row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        int spans = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // With 3 spans, positions 0 to 2 get top space and position 3 gets none. A view with no
        // adapter position (-1) gets none either.
        outRect.top = position >= 0 && position < spans ? space : 0;
    }
}
