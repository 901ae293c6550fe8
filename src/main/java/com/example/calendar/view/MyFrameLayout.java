/*
 * Acts as a nested-scrolling parent over three stacked children: a month calendar, a header and a
 * list. While the list is visible, drags on it are caught in onNestedPreScroll, and scrollChildren
 * turns them into offsets. First all three children rise until the month view has moved up by
 * monthOffset, then the header and list keep rising to the collapsed height. When a drag ends,
 * autoSettle picks expanded or collapsed and starts three ValueAnimators, whose values
 * onAnimationUpdate converts to offsets. scrollState (100 expanded, 200 collapsed) is shared by
 * layout, scrolling and settling. The children must be in the order month, header, list, and
 * updateMonthState supplies the selected cell and row count.
 */
package com.example.calendar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import app.calendar.util.ScreenAdapter;
import app.calendar.widget.ListAnimatorListener;

public class MyFrameLayout extends FrameLayout implements NestedScrollingParent, ValueAnimator.AnimatorUpdateListener {

    /**
     * 当前状态：100 月视图展开，200 月视图收起
     */
    public int scrollState = 100;

    /**
     * 月视图
     */
    public View monthView;

    /**
     * 底部配置
     */
    //月视图与列表之间的头部布局
    public View headerView;
    //列表
    public View listView;

    //标记
    public int monthTop;//monthView距顶部的距离
    /**
     * In layoutChildren this holds the header's top, while in scrollChildren and autoSettle it
     * holds the list's own top.
     */
    public int listTop;//ListView距顶部的距离

    //动画
    public long animDuration = 240;
    //动画
    public ValueAnimator monthAnimator;
    /**
     * Besides the shared update listener, only this animator gets a ListAnimatorListener, added in
     * the constructor.
     */
    public ValueAnimator listAnimator;
    public ValueAnimator headerAnimator;

    //默认的滚动
    public boolean scrollEnabled = true;
    //当前月份的行数
    public int weekMode = 5;
    //自动吸附阀值
    public int threshold = 50;
    public boolean settleEnabled = true;
    //记录最后一次滑动开始的时间
    public long lastScrollTime = 0;

    //展开状态时候的高度
    public int expandedHeight = ScreenAdapter.scaleHeight(132) * 6;
    //收起状态时候的高度
    public int collapsedHeight = ScreenAdapter.scaleHeight(132) + ScreenAdapter.scaleHeight(3) * 2;
    //头部布局的高度
    public int headerHeight = ScreenAdapter.scaleHeight(162);
    /**
     * Field initializers run before the constructor body, so selectedPosition is still 0 here and
     * monthOffset starts at 0 until updateMonthState sets it.
     */
    public int monthOffset = getMonthCalendarOffset();
    /**
     * Index of the selected cell in the month grid; dividing by 7 gives its row.
     */
    public int selectedPosition;
    public int startOffset;

    public MyFrameLayout(Context context) {
        this(context, null);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three animators report to this object, and onAnimationUpdate tells them apart by
     * identity.
     */
    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        monthAnimator = new ValueAnimator();
        listAnimator = new ValueAnimator();
        headerAnimator = new ValueAnimator();
        monthAnimator.addUpdateListener(this);
        listAnimator.addUpdateListener(this);
        headerAnimator.addUpdateListener(this);
        listAnimator.addListener(new ListAnimatorListener(this));
    }

    // 供外部的动画监听读取布局数据
    public static View getListView(MyFrameLayout layout) {
        // These static getters let ListAnimatorListener read the layout from outside.
        return layout.listView;
    }

    public static int getExpandedHeight(MyFrameLayout layout) {
        return layout.expandedHeight;
    }

    public static int getHeaderHeight(MyFrameLayout layout) {
        return layout.headerHeight;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Log.e("MyFrameLayout", "==onFinishInflate==");

        //按顺序获取子View：月视图、头部布局、列表
        monthView = getChildAt(0);
        // Relies on the inflated children being declared in the order month, header, list.
        headerView = getChildAt(1);
        listView = getChildAt(2);
    }

    private int getMonthCalendarOffset() {
        // selectedPosition / 7 is integer division first, so values below 7 give 0. With selectedPosition 21: 3 *
        // expandedHeight / 6, which is three row heights.
        return selectedPosition / 7 * expandedHeight / 6;
    }

    /**
     * 显示/隐藏 MonthCalendarView 和 listView ，并设置MonthCalendarView的状态
     *
     * @param weekMode     当前月份的行数
     * @param startOffset  leading blank cells before day 1
     * @param isNeedScroll 是否需要滚动
     */
    public void updateMonthState(int selectedPosition, int weekMode, int startOffset, boolean isNeedScroll) {
        // Every branch recomputes monthOffset from the new selectedPosition.
        this.selectedPosition = selectedPosition;
        this.startOffset = startOffset;
        // Only a requested scroll with a changed row count, or a hidden list, resets to expanded.
        // Both cases call autoSettle(true), which animates toward the expanded layout.
        if (isNeedScroll && this.weekMode != weekMode) {
            //切换mode
            this.weekMode = weekMode;
            monthOffset = getMonthCalendarOffset();
            scrollState = 100;
            autoSettle(true);
        } else if (listView.getVisibility() != View.VISIBLE) {
            //隐藏自动滚动处理
            monthOffset = getMonthCalendarOffset();
            // This branch leaves weekMode unchanged.
            scrollState = 100;
            autoSettle(true);
        } else {
            //不需要滚动
            this.weekMode = weekMode;
            // Updates the offset only; no child is moved until the next scroll or settle.
            monthOffset = getMonthCalendarOffset();
        }
    }

    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * 列表未收起到顶部时拦截fling，否则交给ListView自己处理fling
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // listTop here is the list's own top, so the header height is already included in it.
        listTop = listView.getTop();
        // A fling is consumed while the list top is still below the collapsed row and the header,
        // so the list only flings its own content once the parent has collapsed.
        if (listTop > collapsedHeight + headerHeight) {
            return true;
        }
        return false;
    }

    //2.child滚动之前调用(滚动------上下滑动)dy正数上滑
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // With the list hidden nothing is consumed, and the child scrolls itself.
        if (listView.getVisibility() == View.VISIBLE) {
            // dy>0：上滑；dy<0：下滑
            scrollChildren(dy, true, consumed);
        }
    }

    //1、onStartNestedScroll -> onNestedScrollAccepted
    /**
     * 可以通过判断(axes & View.SCROLL_AXIS_HORIZONTAL) != 0来指定横向还是纵向滚动
     * 必须返回true，否则Parent不会接收后续事件
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // 必须返回true，否则不会收到onNestedScroll事件，无法接收后续事件
        lastScrollTime = System.currentTimeMillis();
        // Also stamps the gesture start time that onStopNestedScroll compares against.
        return true;
    }

    /**
     * 返回当前嵌套滚动的方向，此处固定返回0
     */
    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    //3、onStopNestedScroll：滑动持续超过100ms时自动吸附
    @Override
    public void onStopNestedScroll(View target) {
        // Gestures that end within 100 ms of starting leave the children where they are.
        if (System.currentTimeMillis() - lastScrollTime > 100) {
            autoSettle(false);
        }
    }

    /**
     * 设置默认的布局
     */
    public final void layoutChildren(int width) {
        // A list top of 0 means it has not been placed yet, so default positions are used;
        // otherwise the current header top, the list top minus headerHeight, is kept. Expanded
        // default: six rows use expandedHeight, five rows drop one scaleHeight(132) row, and 2 *
        // scaleHeight(3) is added.
        if (scrollState == 100) {
            monthTop = monthView.getTop();
            listTop = listView.getTop() == 0 ? (weekMode == 6 ? expandedHeight : expandedHeight - ScreenAdapter.scaleHeight(132)) + ScreenAdapter.scaleHeight(3) * 2 : listView.getTop() - headerHeight;
        } else {
            // Collapsed, the month view is shifted up by the selected row's offset so that row
            // stays visible.
            monthTop = -getMonthCalendarOffset();
            listTop = listView.getTop() == 0 ? collapsedHeight : listView.getTop() - headerHeight;
        }
        // MonthCalendarView布局
        monthView.layout(0, monthTop, width, monthTop + expandedHeight + ScreenAdapter.scaleHeight(3) * 2);

        // 布局头部布局
        headerView.layout(0, listTop, width, listTop + headerHeight);

        // 布局ListView
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        Log.e("MyFrameLayout", "==layoutParams.height==" + layoutParams.height);
        // The list's bottom uses the height assigned in onLayout.
        listView.layout(0, listTop + headerHeight, width, listTop + layoutParams.height + headerHeight);
    }

    /**
     * 修改 monthView/listView 的top、bottom（）
     */
    public final void scrollChildren(int dy, boolean offsetChild, int[] consumed) {
        // Upward movement runs in two phases: first all three children move until the month view
        // is up by monthOffset, then only the header and list move. For example, with monthOffset
        // 264, monthTop -200 and dy 100: deltaY = min(100, 64) = 64.
        monthTop = monthView.getTop();
        listTop = listView.getTop();

        // 上滑  若未全部滑动过去
        if (dy > 0 && Math.abs(monthTop) < monthOffset) {
            //滚动过Top距离 = min（monthOffset-当前滚动到的Top距离, dy）
            int deltaY = min(dy, monthOffset - Math.abs(monthTop));
            //把monthView上滑deltaY（距离不够，实际可以移动的距离小于dy）
            monthView.offsetTopAndBottom(-deltaY);
            //头部布局, listView 也移动deltaY距离
            listView.offsetTopAndBottom(-deltaY);
            headerView.offsetTopAndBottom(-deltaY);
            // 消除滚动，当dispatchNestedPreScroll返回值为true使用
            if (offsetChild) {
                // The whole dy is reported as consumed even when deltaY was smaller, so the child
                // doesn't scroll the remainder in this event.
                consumed[1] = dy;
            }
        }
        // 第三或者第四状态
        else if (dy > 0 && listTop > collapsedHeight + headerHeight) {
            // Stops exactly when the list top reaches collapsedHeight + headerHeight.
            int deltaY = min(dy, listTop - collapsedHeight - headerHeight);
            // 第三状态联动
            listView.offsetTopAndBottom(-deltaY);
            // 第三状态联动
            headerView.offsetTopAndBottom(-deltaY);
            // 消除滚动，当dispatchNestedPreScroll返回值为true使用
            if (offsetChild) {
                consumed[1] = dy;
            }
        }


        // 下滑
        if (dy < 0 && monthTop != 0 && !ViewCompat.canScrollVertically(listView, -1)) {
            // Downward movement applies only when the list is at its content top. It first brings
            // the month view back to 0, moving all three children.
            int deltaY = min(Math.abs(dy), Math.abs(monthTop));
            monthView.offsetTopAndBottom(deltaY);
            listView.offsetTopAndBottom(deltaY);
            headerView.offsetTopAndBottom(deltaY);

            if (offsetChild) {
                consumed[1] = dy;
            }
        } else if (dy < 0 && monthTop == 0 && listTop != expandedHeight + headerHeight && !ViewCompat.canScrollVertically(listView, -1)) {
            // With the month view at 0, only the header and list move down, until the list top
            // reaches expandedHeight + headerHeight.
            int deltaY = min(Math.abs(dy), expandedHeight + headerHeight - listTop);
            listView.offsetTopAndBottom(deltaY);
            headerView.offsetTopAndBottom(deltaY);
            if (offsetChild) {
                consumed[1] = dy;
            }
        }

        // Uses listTop as read before this event's offsets, so the state reflects the position at
        // the start of the event.
        if (listTop == collapsedHeight + headerHeight) {
            scrollState = 200;
        }

        if (scrollState == 200 && dy < 0) {
            ViewCompat.canScrollVertically(listView, -1);
        }

        if (listTop == expandedHeight + headerHeight) {
            scrollState = 100;
        }
    }

    /**
     * Same result as Math.min for ints.
     */
    public int min(int a, int b) {
        return a > b ? b : a;
    }

    /**
     * Returns early only for weekMode 6 when the children already sit exactly at a rest position.
     */
    public final void autoSettle(boolean isResetSettle) {
        monthTop = monthView.getTop();
        listTop = listView.getTop();
        // 第一状态，月视图展开
        if (monthTop == 0 && listTop == expandedHeight && weekMode == 6) {
            return;
        }
        // 第二状态，月视图收缩
        if (monthTop == -monthOffset && listTop == collapsedHeight && weekMode == 6) {
            return;
        }

        // Expanded: collapses once the list has risen by at least collapsedHeight and
        // isResetSettle is false, otherwise expands. With expandedHeight 792 and collapsedHeight
        // 138, it collapses at listTop 654 or less.
        if (scrollState == 100) {
            if (expandedHeight - listTop >= collapsedHeight && !isResetSettle) {
                // 第一-->第二状态
                startAutoScroll(monthTop, -monthOffset, listTop, collapsedHeight);
            } else {
                // 第二-->第一状态
                startAutoScroll(monthTop, 0, listTop, (weekMode == 6 ? expandedHeight : expandedHeight - ScreenAdapter.scaleHeight(132)) + ScreenAdapter.scaleHeight(3) * 2);
            }
        } else {
            // When collapsed, the view stays collapsed unless the list top has been pulled below
            // collapsedHeight * 2 + headerHeight.
            if (listTop < collapsedHeight * 2 + headerHeight) {
                // 第一-->第二状态
                startAutoScroll(monthTop, -monthOffset, listTop, collapsedHeight);
            } else {
                // 第二-->第一状态
                startAutoScroll(monthTop, 0, listTop, (weekMode == 6 ? expandedHeight : expandedHeight - ScreenAdapter.scaleHeight(132)) + ScreenAdapter.scaleHeight(3) * 2);
            }
        }
    }

    /**
     * 开启自动滚动 ： monthView、listView、headerView
     */
    public void startAutoScroll(int startMonth, int endMonth, int startChild, int endChild) {
        Log.e("MyFrameLayout", "==autoScroll====startMonth==" + startMonth + "==endMonth==" + endMonth + "==startChild==" + startChild + "==endChild==" + endChild);
        //设置动画数值范围
        monthAnimator.setIntValues(startMonth, endMonth);
        //设置动画执行时间  ms
        monthAnimator.setDuration(animDuration);
        //开启动画
        monthAnimator.start();
        // The header runs from just above the list's current top to endChild, and the list runs to
        // endChild plus the header height, so the header stays directly above the list throughout.
        headerAnimator.setIntValues(startChild - headerView.getHeight(), endChild);
        headerAnimator.setDuration(animDuration);
        headerAnimator.start();
        listAnimator.setIntValues(startChild, endChild + headerView.getHeight());
        listAnimator.setDuration(animDuration);
        listAnimator.start();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation == monthAnimator) {
            // Turning the absolute animated top into a delta from the current top makes each frame
            // land exactly on the animated value.
            int offset = (int) animation.getAnimatedValue() - monthView.getTop();
            monthView.offsetTopAndBottom(offset);
        } else if (animation == listAnimator) {
            int offset = (int) animation.getAnimatedValue() - listView.getTop();
            listView.offsetTopAndBottom(offset);
        } else {
            // Any animator other than month or list is treated as the header animator.
            int offset = (int) animation.getAnimatedValue() - headerView.getTop();
            headerView.offsetTopAndBottom(offset);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first, then layoutChildren replaces FrameLayout's placement; right
        // serves as the width.
        super.onLayout(changed, left, top, right, bottom);
        //设置ListView的高度
        // The list height is set so that, when collapsed, the list fills everything below the
        // collapsed month row and the header.
        listView.getLayoutParams().height = getMeasuredHeight() - collapsedHeight - headerHeight;
        //重新布局子View
        layoutChildren(right);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false leaves the fling to the list.
        return false;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {}

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {}
}
