/*
 * A ViewPager whose swipe paging can be switched off. noScroll starts true, and while it is set,
 * both touch hooks decline events, so pages change only through setCurrentItem. The scrollTo and
 * setCurrentItem overrides just delegate to ViewPager.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = true;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override

    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to child views instead of letting the pager claim a drag.
        if (noScroll) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event lets it pass back up to the parent.
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
