/*
 * getItemOffsets reserves one pixel under every child, and onDraw paints a one-pixel rectangle
 * into that gap. The line spans the list's width minus its left and right padding and follows each
 * child's current position.
 */
package com.jalvilio.ui.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px line under each row of a vertical list. Orientation 0 is the row divider, the only kind
 * the lists use.
 */
public class DividerItem extends RecyclerView.ItemDecoration {

    /**
     * ARGB value with full alpha.
     */
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final Paint paint;

    public DividerItem(Context context, int orientation) {
        paint = new Paint();
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset of 1 must match the 1px rectangle drawn in onDraw; changing one
        // without the other leaves a gap or overlaps the next row.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so rows that are off screen draw nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adds the bottom margin and the rounded translationY so the line moves with an
            // animating row. For example, bottom 120 with translationY 9.6 draws at 130.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
