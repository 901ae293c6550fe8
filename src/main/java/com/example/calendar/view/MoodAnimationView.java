/*
 * Draws five mood icons, each with its own selected and unselected image, and lets a tap select
 * one of them at a time. A lifted touch is mapped to an item and stored in selectedIndex, or
 * clears it when the same item is tapped again. The animator then runs a scale of 1.0 down to 0.6
 * and back over 300 ms, and each frame stores the value and redraws. The newly selected item is
 * drawn from its selected image at that scale, and when the choice was cleared, the previously
 * committed item shrinks using its unselected image. When the animation ends, committedIndex takes
 * the new value and the listener is told, while setSelect sets both at once without animation.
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

public class MoodAnimationView extends View implements ValueAnimator.AnimatorUpdateListener, ValueAnimator.AnimatorListener {
    /**
     * Fields without the un prefix hold the images drawn for a selected item and the un-prefixed
     * ones are drawn otherwise; positions 0 to 4 map to them in the order the create methods use.
     */
    public Bitmap superHappyBitmap;
    public Bitmap veryHappyBitmap;
    public Bitmap generalBitmap;
    public Bitmap unhappyBitmap;
    public Bitmap sadBitmap;
    public Bitmap unsuperHappyBitmap;
    public Bitmap unveryHappyBitmap;
    public Bitmap ungeneralBitmap;
    public Bitmap ununhappyBitmap;
    public Bitmap unsadBitmap;
    public ValueAnimator animator;
    public int itemWidth;
    /**
     * Size is read from position 0's selected image; all ten images are cropped with these bounds,
     * and Bitmap.createBitmap throws if one is smaller.
     */
    public int itemHeightPx;
    public int itemSpacing;
    public Rect hitRect;
    public int measuredWidth;
    public int measuredHeight;
    public int selectedIndex; // 当前默认选中的位置
    public int committedIndex; // 当前真实选中的位置
    public OnSelectListener listener;
    public float scale = 1f;
    public Matrix scaleMatrix;

    public MoodAnimationView (Context context) {
        this(context, null);
    }

    public MoodAnimationView (Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoodAnimationView (Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public final void init (AttributeSet attrs) {
        // Only the spacing attribute is read from this styleable; the images are fixed resources.
        TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.AnimationView);
        itemSpacing = ScreenAdapter.scaleWidth(array.getDimensionPixelSize(R.styleable.AnimationView_imageSpacing, 18));
        array.recycle();
        superHappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.superhappy);
        unsuperHappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.unsuperhappy);
        veryHappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.veryhappy);
        unveryHappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.unveryhappy);
        generalBitmap = BitmapFactory.decodeResource(getResources(), com.deb.jump.R.string.abc_search_hint);
        ungeneralBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ungeneralmood);
        unhappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.unhappy);
        ununhappyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ununhappy);
        sadBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sad);
        unsadBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.unsad);
        itemWidth = superHappyBitmap.getWidth();
        itemHeightPx = superHappyBitmap.getHeight();
        selectedIndex = -1;
        committedIndex = -1;
        scaleMatrix = new Matrix();
        // Shrinks to 0.6 and back to 1.0 over 300 ms, so at the end scale rests at 1.0.
        animator = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
        animator.setDuration(300L);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public final void playPressAnimation () {
        // Only runs if the field was set to null; otherwise the animator from init is restarted.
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
        // Committing only at the end keeps the previous index available to onDraw while a cleared
        // item shrinks; after this, a cleared choice leaves both at -1.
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
        // postInvalidate queues a redraw on the UI thread, where onDraw then reads scale.
        postInvalidate();
    }

    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        Paint paint;
        for (int i = 0; i < 5; i++) {
            // A new bitmap is built for the selected item on every draw, whether animating or at
            // rest.
            if (i == selectedIndex) {
                Bitmap selectedBitmap = createSelectedBitmap(i);
                paint = new Paint();
                // A 60 px icon at scale 0.6 is about 36 px wide, so it sits 12 px into its slot
                // and correspondingly lower.
                canvas.drawBitmap(selectedBitmap, i * (itemWidth + itemSpacing) + (itemWidth - selectedBitmap.getWidth()) / 2,
                        (itemHeightPx - selectedBitmap.getHeight()) / 2, paint);
            } else if (i == committedIndex && selectedIndex == -1) {
                Bitmap unselectedBitmap = createUnselectedBitmap(i);
                paint = new Paint();
                canvas.drawBitmap(unselectedBitmap, i * (itemWidth + itemSpacing) + (itemWidth - unselectedBitmap.getWidth()) / 2,
                        (itemHeightPx - unselectedBitmap.getHeight()) / 2, paint);
            } else {
                paint = new Paint();
                // Every other item is a full-size copy at the slot's top-left corner.
                canvas.drawBitmap(createDefaultBitmap(i), i * (itemWidth + itemSpacing), 0, paint);
            }
        }
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed content size of five items and four gaps; the parent's specs are ignored.
        measuredWidth = 5 * itemWidth + 4 * itemSpacing;
        measuredHeight = itemHeightPx;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Hit zone i runs from x = i × (itemWidth + itemSpacing) to half the following gap past
        // the icon, right and bottom edges excluded, so taps in the other half of a gap or below
        // the row select nothing.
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
                        // Unlike AnimationView, this compares with selectedIndex, so a second tap
                        // during an animation toggles the pending choice.
                        if (i == selectedIndex) {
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
        // Returning true for every event, ACTION_DOWN included, lets the rest of the gesture, and
        // ACTION_UP, reach this view.
        return true;
    }

    public void setOnSelectListener (OnSelectListener listener) {
        this.listener = listener;
    }

    // 设置选中的view的index
    public void setSelect (int index) {
        // Equal indexes make onDraw show this item selected and the rest default; no listener call
        // and no animation.
        selectedIndex = index;
        committedIndex = index;
        postInvalidate();
    }

    /**
     * 创建一个被选中并按当前比例缩放的bitmap
     */
    public final Bitmap createSelectedBitmap (int position) {
        // The matrix is shared by all three create methods, so each resets it before setting its
        // own scale.
        scaleMatrix.reset();
        scaleMatrix.postScale(scale, scale);
        switch (position) {
            case 0:
                return Bitmap.createBitmap(superHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 1:
                return Bitmap.createBitmap(veryHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 2:
                return Bitmap.createBitmap(generalBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 3:
                return Bitmap.createBitmap(unhappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 4:
                return Bitmap.createBitmap(sadBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
        }
        // Positions outside 0 to 4 fall back to position 0's image.
        return Bitmap.createBitmap(superHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
    }

    public final Bitmap createUnselectedBitmap (int position) {
        scaleMatrix.reset();
        scaleMatrix.postScale(scale, scale);
        switch (position) {
            case 0:
                return Bitmap.createBitmap(unsuperHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 1:
                return Bitmap.createBitmap(unveryHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 2:
                return Bitmap.createBitmap(ungeneralBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 3:
                return Bitmap.createBitmap(ununhappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 4:
                return Bitmap.createBitmap(unsadBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
        }
        return Bitmap.createBitmap(unsuperHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
    }

    public final Bitmap createDefaultBitmap (int position) {
        scaleMatrix.reset();
        // Scale 1 makes a full-size copy of the unselected image.
        scaleMatrix.postScale(1, 1);
        switch (position) {
            case 0:
                return Bitmap.createBitmap(unsuperHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 1:
                return Bitmap.createBitmap(unveryHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 2:
                return Bitmap.createBitmap(ungeneralBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 3:
                return Bitmap.createBitmap(ununhappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
            case 4:
                return Bitmap.createBitmap(unsadBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
        }
        return Bitmap.createBitmap(unsuperHappyBitmap, 0, 0, itemWidth, itemHeightPx, scaleMatrix, true);
    }

    /**
     * Receives the committed index, 0 to 4, or -1 when the choice was cleared.
     */
    public interface OnSelectListener {
        void onSelected (int index);
    }

}
