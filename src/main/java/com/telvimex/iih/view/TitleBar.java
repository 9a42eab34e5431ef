package com.telvimex.iih.view;

import com.bumptech.glide.util.Preconditions;
import android.app.Activity;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.o.a.o;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.uikit.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import f.d.a.c_2;
import f.d.a.j_2;
import f.d.a.p.l_2;

/**
 * Title bar inflated from top_title with left and right icons, a round head image and tabs. Clicks
 * and tab changes go to one TitleBarClickListener.
 */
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
        // Indexes 0 and 1 are positions in the R.styleable.TitleBar array, so reordering its
        // attributes changes what is read. Both values are copied out before recycle, and the
        // TypedArray must not be used after that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        String titleStr = ta.getString(1);
        int src = ta.getResourceId(0, 0);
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
        imageLeft.setImageResource(src);
        imageLeft.setImageResource(R.drawable.nav_btn_arrow_black);
        // Null when the attribute is absent, which the TextView shows as empty text.
        setTitle(titleStr);
    }

    /**
     * Loads IMAGE_URL + arealogo into headImage. A null arealogo is concatenated as the text
     * "null", and an empty one leaves just IMAGE_URL. The request is chosen by where this view
     * sits: a hosting fragment, else the activity, else the application context.
     */
    public void setCircleImageView(String arealogo) {
        l_2 retriever = c_2.d(getContext());
        if (retriever == null) {
            throw null;
        }
        j_2 requestManager;
        if (!f.d.a.u.j_2.j()) {
            Preconditions.checkNotNull(this, "Argument must not be null");
            Preconditions.checkNotNull(getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = l_2.a(getContext());
            if (activity != null) {
                if (activity instanceof o) {
                    o fragmentActivity = (o) activity;
                    // Cleared before filling so entries from an earlier call cannot match, and
                    // cleared again after the walk so the map keeps no views.
                    retriever.f_3.clear();
                    l_2.c(fragmentActivity.getSupportFragmentManager().I(), retriever.f_3);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // walk up the view tree to find the fragment hosting this view
                    for (View current = this; !current.equals(content); current = (View) current.getParent()) {
                        // The walk stops at the content view, at the first view mapped to a
                        // fragment, or at a parent that is not a View. Breaking on the last case
                        // keeps the (View) cast in the loop update from running on such a parent.
                        // If this view is the content view itself, no lookup happens and the
                        // activity is used.
                        fragment = retriever.f_3.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f_3.clear();
                    if (fragment != null) {
                        Preconditions.checkNotNull(fragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (f.d.a.u.j_2.j()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.k(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    // Same walk over platform fragments, with the same stop rules.
                    for (View current = this; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.g.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A platform fragment found in the tree but not attached to an activity
                        // stops the load with IllegalArgumentException.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!f.d.a.u.j_2.j()) {
                            android.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.f(getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(getContext().getApplicationContext());
        }
        ((f.f.a.s.p.c_2) requestManager).q(ApiConstants.IMAGE_URL + arealogo)
                .i(R.drawable.icon_user_gray)
                .r(R.drawable.icon_user_gray)
                .I(headImage);
    }

    public ImageView getImageLeft() {
        return imageLeft;
    }

    public ImageView getImageRight() {
        return imageRight;
    }


    @Override
    public void setBackgroundColor(int background) {
        if (background==0){
            Drawable drawable = c.h.b.a.d(getContext(), R.drawable.toolbar_back_broder);
            toolbar.setBackground(drawable);
        }else{
            toolbar.setBackgroundColor(0);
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

    /**
     * Clicks are ignored until a listener is set. Only the three views registered in the
     * constructor reach here.
     */
    @Override
    public void onClick(View view) {
        if (listener==null)return;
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
        listener.onMyTabReselected(tab);
    }

    /**
     * The custom view is rebuilt from the tab's own text in the bold style. onTabUnselected does
     * the same with the regular style, so only the selected tab shows bold.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        TextView tabMenuView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        tabMenuView.setText(tab.getText());
        tabMenuView.setTextAppearance(getContext(), R.style.TabLayoutTextBlodStyle);
        tab.setCustomView(tabMenuView);
        listener.onMyTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        TextView tabMenuView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        tabMenuView.setText(tab.getText());
        tabMenuView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
        tab.setCustomView(tabMenuView);
        listener.onMyTabUnselected(tab);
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
