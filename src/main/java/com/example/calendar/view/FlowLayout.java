/*
 * Places visible children left to right and starts a new row when the next child, with its left
 * and right margins, would pass the width. onMeasure measures each child and sums row widths and
 * heights to report a wrap-content size. onLayout then regroups the children into rows, kept in
 * rows and rowHeights, and positions them. Each row is as tall as its tallest child including
 * vertical margins, children sit at the top of their row, and padding is not applied.
 */
package com.example.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt on each onLayout; entry i of rows pairs with entry i of rowHeights.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children get MarginLayoutParams, from a layout or when added in code without any. The casts
     * in onLayout and onMeasure depend on this.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        rows.clear();
        rowHeights.clear();
        int maxWidth = getWidth();

        List<View> rowViews = new ArrayList<>();
        int currentWidth = 0;
        int currentRowHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children take no space and are left out of every row.
            if (child.getVisibility() == View.GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // If the very first child is already too wide, this records an empty row of height 0
            // and the child then sits alone on the next row, running past the edge.
            if (currentWidth + childWidth + lp.leftMargin + lp.rightMargin > maxWidth) {
                // 换行
                rowHeights.add(currentRowHeight);
                rows.add(rowViews);

                // 新建一行
                rowViews = new ArrayList<>();
                currentWidth = 0;
                currentRowHeight = 0;
            }

            currentWidth += childWidth + lp.leftMargin + lp.rightMargin;
            currentRowHeight = Math.max(currentRowHeight, childHeight + lp.topMargin + lp.bottomMargin);
            rowViews.add(child);
        }

        // 添加最后一行
        rowHeights.add(currentRowHeight);
        rows.add(rowViews);

        // 布局子视图
        int totalHeight = 0;
        for (int i = 0; i < rows.size(); i++) {
            List<View> rowChildren = rows.get(i);
            int rowHeight = rowHeights.get(i);
            int currentXPos = 0;

            for (View child : rowChildren) {
                if (child.getVisibility() == View.GONE) continue;

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int childLeft = currentXPos + lp.leftMargin;
                // Rows stack by summed heights: with row heights 40 and 50, the second row starts
                // at y 40 plus the child's top margin.
                int childTop = totalHeight + lp.topMargin;

                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());

                currentXPos += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            totalHeight += rowHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a provisional size that setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            // measureChild accounts for the parent's padding but not the child's margins, which
            // are added back just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap rule as onLayout, so the measured rows match the laid-out ones.
            if (lineWidth + childWidth > sizeWidth) {
                width = Math.max(width, Math.max(lineWidth, childWidth));
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;

        // EXACTLY takes the given size, while AT_MOST and UNSPECIFIED report the content size.
        // Under UNSPECIFIED the spec size may be 0, and then each child starts its own row.
        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height
        );
    }
}
