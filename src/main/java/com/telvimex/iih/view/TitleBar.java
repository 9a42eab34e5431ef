/*
 * A top bar inflated from a layout, holding a left and a right image button, a round head image, a
 * title and a tab strip. The constructor reads the title and the left icon from the TitleBar
 * styleable attributes and registers the bar itself as click and tab listener. Events go to a
 * single optional TitleBarClickListener. With no listener set, clicks are dropped, but tab styling
 * still changes. On each selection change, a tab's custom view is replaced by a freshly inflated
 * TextView in bold or regular style.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.uikit.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;

import app.net.ServerAddress;

public class TitleBar extends FrameLayout implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    public ImageView imageLeft;
    public ImageView imageRight;
    public TextView title;
    public TabLayout tabLayout;
    public com.telvimex.uikit.widget.CircleImageView headImage;
    public TitleBarClickListener listener;
    public RelativeLayout toolbar;


    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the styleable array: index 1 is the title and index 0
        // is the left icon resource. A missing attribute yields a null title or a resource id of
        // 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        String titleStr = ta.getString(1);
        int src = ta.getResourceId(0, 0);
        // Recycled right after both values are copied out, because the TypedArray must not be used
        // after recycle.
        ta.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.top_title, this, true);
        imageLeft = (ImageView) view.findViewById(R.id.img_top_left);
        imageRight = (ImageView) view.findViewById(R.id.img_top_right);
        title = (TextView) view.findViewById(R.id.tv_top_title);
        tabLayout = (TabLayout) view.findViewById(R.id.top_tab);
        toolbar = (RelativeLayout) view.findViewById(R.id.rl_toolbar);
        headImage = (com.telvimex.uikit.widget.CircleImageView) view.findViewById(R.id.img_top_left_head);
        imageLeft.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        headImage.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        // A resource id of 0 means no icon was given in XML, so the black arrow is used instead.
        imageLeft.setImageResource(src != 0 ? src : R.drawable.nav_btn_arrow_black);
        setTitle(titleStr);
    }

    /**
     * The URL is IMAGE_URL with arealogo appended, resolved through ServerAddress. The gray user
     * icon shows while loading and stays if the load fails.
     */
    public void setCircleImageView(String arealogo) {
        Glide.with(this).load(ServerAddress.resolve(ApiConstants.IMAGE_URL + arealogo))
                .error(R.drawable.icon_user_gray)
                .placeholder(R.drawable.icon_user_gray)
                .into(headImage);
    }

    public ImageView getImageLeft() {
        return imageLeft;
    }

    public ImageView getImageRight() {
        return imageRight;
    }


    /**
     * Colours are applied to the inner toolbar, not to this FrameLayout. A value of 0, which is
     * also Color.TRANSPARENT, selects the toolbar_back_broder drawable instead of a colour.
     */
    @Override
    public void setBackgroundColor(int background) {
        if (background==0){
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.toolbar_back_broder);
            toolbar.setBackground(drawable);
        }else{
            toolbar.setBackgroundColor(background);
        }
    }


    public void setCircleImageViewVisibility(int visibility) {
        headImage.setVisibility(visibility);
    }

    public void setImageLeft(int id) {
        imageLeft.setImageResource(id);
    }

    public void setImageLeftDrawable(Drawable drawable) {
        imageLeft.setImageDrawable(drawable);
    }

    public void setImageRight(int id) {
        imageRight.setImageResource(id);
    }

    public void setImageRightDrawable(Drawable drawable) {
        imageRight.setImageDrawable(drawable);
    }

    public void setTablayoutVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitleColor(int color) {
        this.title.setTextColor(color);
    }

    public void setTopTitleClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener, clicks do nothing at all.
        if (listener==null)return;
        // Only the three child ids wired in the constructor are matched; any other view id falls
        // through unhandled.
        switch (view.getId()) {
            case R.id.img_top_left:
                listener.leftImageClick();
                break;
            case R.id.img_top_right:
                listener.rightImageClick();
                break;
            case R.id.img_top_left_head:
                listener.leftCircleClick();

                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A reselect is only forwarded; the tab's custom view is left as it is.
        if (listener != null) listener.onMyTabReselected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view is rebuilt rather than restyled: a new TextView is inflated with no
        // parent, given the tab's text, and then attached through setCustomView.
        tab.setCustomView(null);
        TextView tabMenuView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        tabMenuView.setText(tab.getText());
        // The bold style marks the selected tab, and onTabUnselected applies the regular
        // TabLayoutTextStyle.
        tabMenuView.setTextAppearance(getContext(), R.style.TabLayoutTextBlodStyle);
        tab.setCustomView(tabMenuView);
        if (listener != null) listener.onMyTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        TextView tabMenuView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        tabMenuView.setText(tab.getText());
        tabMenuView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
        tab.setCustomView(tabMenuView);
        if (listener != null) listener.onMyTabUnselected(tab);
    }

    public interface TitleBarClickListener {
        void leftImageClick();

        void rightImageClick();

        void leftCircleClick();

        void onMyTabSelected(TabLayout.Tab tab);

        void onMyTabUnselected(TabLayout.Tab tab);

        void onMyTabReselected(TabLayout.Tab tab);
    }
}
