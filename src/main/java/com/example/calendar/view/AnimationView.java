/*
 * Draws a row of five equal icons where every item up to the chosen index shows the selected image
 * and the rest show the unselected one, and lets a tap pick that index. A lifted touch is mapped
 * to an item and stored in selectedIndex. The shared animator then scales from 1.0 down to 0.6 and
 * back over 300 ms, and each frame stores the value in scale and redraws. onDraw shrinks and
 * centres every item between the old and new index. When the animation ends, committedIndex takes
 * the new value and the listener is told, while setSelect sets both at once with no animation or
 * callback.
 */
package com.example.calendar.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.calendar.common.Styleable;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

public class AnimationView extends View implements ValueAnimator.AnimatorUpdateListener, ValueAnimator.AnimatorListener {

    /**
     * Copies rebuilt by scaleBitmaps from the source images at the current scale; they start out
     * as the unscaled bitmaps.
     */
    public Bitmap scaledSelectedBitmap;
    public Bitmap scaledUnselectedBitmap;

    public ValueAnimator animator;
    public OnSelectListener listener;
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;
    public int itemWidth;
    public int itemHeight;
    public int itemSpacing;
    public Rect hitRect;
    public int selectedResId;
    public int unselectedResId;

    public int measuredWidth;
    public int measuredHeight;

    public int selectedIndex; // 当前默认选中的位置
    public int committedIndex; // 当前真实选中的位置

    /**
     * Current animated factor; it rests at 1.0, the animator's last value, once an animation
     * finishes.
     */
    public float scale = 1f;
    /**
     * Distance between the left edges of neighbouring items; with a 60 px icon and 18 px spacing,
     * item 3 starts at x = 234.
     */
    public int itemStride;
    public Matrix scaleMatrix;


    public AnimationView (Context context) {
        this(context, null);
    }

    public AnimationView (Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationView (Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public final void init (AttributeSet attrs) {
        // The spacing default of 18 px goes through ScreenAdapter.scaleWidth, and the TypedArray
        // is recycled before decoding because nothing else is read from it.
        TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.AnimationView);
        selectedResId = array.getResourceId(R.styleable.AnimationView_selectedImage, R.mipmap.menstruation);
        unselectedResId = array.getResourceId(R.styleable.AnimationView_unselectedImage, R.mipmap.unflow);
        itemSpacing = ScreenAdapter.scaleWidth(array.getDimensionPixelSize(R.styleable.AnimationView_imageSpacing, 18));
        array.recycle();
        selectedBitmap = BitmapFactory.decodeResource(getContext().getResources(), selectedResId);
        unselectedBitmap = BitmapFactory.decodeResource(getContext().getResources(), unselectedResId);
        // Item size comes from the selected image alone; scaleBitmaps crops the unselected image
        // with the same bounds, and Bitmap.createBitmap throws if it is smaller.
        itemWidth = selectedBitmap.getWidth();
        itemHeight = selectedBitmap.getHeight();
        selectedIndex = -1;
        committedIndex = -1;
        itemStride = itemWidth + itemSpacing;
        scaledSelectedBitmap = selectedBitmap;
        scaledUnselectedBitmap = unselectedBitmap;
        scaleMatrix = new Matrix();
        animator = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public final void playPressAnimation () {
        // The animator built in init is reused and restarted on each tap; this branch builds one
        // only if the field has been set to null.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1.0f, 0.85f, 1.0f);
            animator.setDuration(300L);
            animator.addUpdateListener(this);
            animator.addListener(this);
        }
        animator.start();
    }


    @Override
    public void onAnimationStart (Animator animation) {

    }

    @Override
    public void onAnimationEnd (Animator animation) {
        // Committing only here keeps the old and new indexes apart for the whole animation, which
        // is how onDraw picks the items to shrink.
        committedIndex = selectedIndex;
        if (listener != null) {
            listener.onSelected(committedIndex);
        }
    }

    @Override
    public void onAnimationCancel (Animator animation) {

    }

    @Override
    public void onAnimationRepeat (Animator animation) {

    }

    @Override
    public void onAnimationUpdate (ValueAnimator animator) {
        scale = (float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        Paint paint;
        for (int i = 0; i < 5; i++) {
            // Items between the committed and new index, both ends included, are animated: going
            // from 1 to 3 shrinks items 1, 2 and 3. With both at -1 no item matches, and at rest
            // the range is the single chosen item, drawn at scale 1.
            if (i >= Math.min(committedIndex, selectedIndex) &&
                    i <= Math.max(committedIndex, selectedIndex)) {
                scaleBitmaps();
                if (i <= selectedIndex) {
                    paint = new Paint();
                    // A 60 px icon at scale 0.6 is about 36 px wide, so it is drawn 12 px in from
                    // its slot's left edge.
                    canvas.drawBitmap(scaledSelectedBitmap, i * itemStride + (itemWidth - scaledSelectedBitmap.getWidth()) / 2,
                            (measuredHeight - scaledSelectedBitmap.getHeight()) / 2, paint);
                } else {
                    paint = new Paint();
                    canvas.drawBitmap(scaledUnselectedBitmap, i * itemStride + (itemWidth - scaledSelectedBitmap.getWidth()) / 2, (measuredHeight - scaledUnselectedBitmap.getHeight()) / 2, paint);
                }
            } else {
                if (i <= selectedIndex) {
                    paint = new Paint();
                    canvas.drawBitmap(selectedBitmap, i * itemStride, 0, paint);
                } else {
                    paint = new Paint();
                    canvas.drawBitmap(unselectedBitmap, i * itemStride, 0, paint);
                }
            }
        }
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // Size ignores the parent's specs: five items and four gaps, so 60 px icons with 18 px
        // gaps give 372 px.
        measuredWidth = 5 * itemWidth + 4 * itemSpacing;
        measuredHeight = itemHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Each hit zone runs from the item's left edge to the middle of the next gap; with 60 and
        // 18 px, item 0 covers x 0 to 68 and item 1 covers 78 to 146, since Rect.contains excludes
        // the right edge.
        int itemRangeRight = itemWidth + itemSpacing / 2;
        int itemRangeBottom = measuredHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 定义每一个item的触摸范围，判断在哪一个item范围内，即点击的是哪一个
                int itemRangeLeft = 0;
                for (int i = 0; i < 5; i++) {
                    hitRect = new Rect(itemRangeLeft, 0, itemRangeRight, itemRangeBottom);
                    itemRangeLeft = itemRangeLeft + itemWidth + itemSpacing;
                    itemRangeRight = itemRangeRight + itemWidth + itemSpacing;
                    // 根据落点坐标判断是否在此范围内，如果在，获取点击的index，并且执行动画
                    if (hitRect.contains(touchX, touchY)) {
                        // Tapping the committed item again clears the choice to -1; any other tap
                        // selects that item and so all items before it.
                        if (i == committedIndex && committedIndex != -1) {
                            selectedIndex = -1;
                        } else {
                            selectedIndex = i;
                        }
                        playPressAnimation();
                        return true;
                    }
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view so ACTION_UP arrives.
        return true;
    }

    public void setOnSelectListener (OnSelectListener listener) {
        this.listener = listener;
    }

    // 设置选中的view的index
    public void setSelect (int index) {
        // Equal indexes leave only this item in onDraw's range; the listener is not called.
        selectedIndex = index;
        committedIndex = index;
        postInvalidate();
    }


    /**
     * 按当前缩放比例创建缩放后的选中与未选中bitmap
     */
    public final void scaleBitmaps () {
        // Resetting first stops the scale from compounding, since the matrix lives in a field.
        scaleMatrix.reset();
        scaleMatrix.postScale(scale, scale);
        // 缩放Bitmap
        scaledUnselectedBitmap = Bitmap.createBitmap(unselectedBitmap, 0, 0, itemWidth, itemHeight, scaleMatrix, true);
        scaledSelectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, itemWidth, itemHeight, scaleMatrix, true);
    }

    /**
     * Receives the committed index, 0 to 4, or -1 when the choice was cleared.
     */
    public interface OnSelectListener {
        void onSelected (int index);
    }
}
