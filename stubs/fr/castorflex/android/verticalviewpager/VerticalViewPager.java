// Stand-in for castorflex's VerticalViewPager (not served by Maven Central): androidx's ViewPager
// with its pages shown one below the other and its touch events given x and y swapped, so a
// vertical swipe turns the page. Written from its callers (CalendarFragment, FragmentCalendarBinding).
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::placeVertically);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // ViewPager places a page `position` pager widths to the side; move it back and as many heights
    // down (the pager's sizes, as a page just added may not be laid out yet).
    private void placeVertically(View page, float position) {
        page.setTranslationX(-position * getWidth());
        page.setTranslationY(position * getHeight());
    }

    // ViewPager moves the pages only while it scrolls; pages laid out since then are placed here.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            placeVertically(page, (page.getLeft() - getScrollX()) / (float) getWidth());
        }
    }

    /** Swaps the event's x and y, scaled to the other side's length; doing it twice restores it. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event); // the pages get the event as it came
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(swapXY(event));
        swapXY(event);
        return handled;
    }
}
