/*
 * Draws one vector path whose path-data text comes from the view's String tag, with a PathDrawable
 * serving as both the parsed model and the drawer. After inflation the tag is parsed into an
 * android.graphics.Path held by the drawable. Measuring sizes the view from the drawable's current
 * bounds plus padding, layout places those bounds inside the padding, and drawing is handed to the
 * drawable. A tag that is absent or not a String leaves the default drawable as it is.
 */
package com.telvimex.iih.view.pullrefresh.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.common.core.ui.widget.refresh.path.PathNode;
import app.common.core.ui.widget.refresh.path.PathDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 只支持一个路径，取自 tag
 */
public class PathsView extends View {
    public PathsView(Context context) {
        this(context, null);
    }
    public PathsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public and mutable, so onMeasure, onLayout and onDraw use whatever instance is stored here
     * at that moment.
     */
    public PathDrawable pathDrawable = new PathDrawable();

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Parsing happens only here, after the XML tag has been applied; a later setTag call does
        // not re-parse.
        if( getTag() instanceof String ){
            String[] pathStrings = new String[]{getTag().toString()};
            pathDrawable.pathWidth = 0;
            pathDrawable.pathHeight = 0;
            pathDrawable.pathStrings = new ArrayList<>();
            // displayPaths and paths become the same list object, so paths added below are also
            // the ones displayed.
            pathDrawable.displayPaths = pathDrawable.paths = new ArrayList<>();
            for (int i = 0; i < pathStrings.length; i++) {
                String pathString = pathStrings[i];
                pathDrawable.pathStrings.add(pathString);
                List<Path> paths = pathDrawable.paths;
                Path path = new Path();
                PathNode[] nodes = PathNode.createNodesFromPathData(pathString);
                // When no nodes come back, a null entry is still added so paths stays
                // index-aligned with pathStrings.
                if (nodes != null) {
                    try {
                        PathNode.nodesToPath(nodes, path);
                    } catch (RuntimeException e) {
                        // The wrapped exception's message carries the path text that failed to
                        // parse.
                        throw new RuntimeException("Error in parsing " + pathString, e);
                    }
                } else {
                    path = null;
                }
                paths.add(path);
            }
            pathDrawable.computeBounds();
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        pathDrawable.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This value is used as the right edge, not a width; Math.max keeps it from falling left
        // of the left padding. Example: a 100 px wide view with 10 px padding on each side gets
        // bounds from 10 to 90, while a 15 px wide view gets 10 to 10.
        final int width = Math.max(right - left - getPaddingRight(), getPaddingLeft());
        final int height = Math.max(bottom - top - getPaddingBottom(), getPaddingTop());
        pathDrawable.setBounds(getPaddingLeft(), getPaddingTop(), width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = pathDrawable;
        final int width = d.getBounds().width() + getPaddingLeft() + getPaddingRight();
        final int height = d.getBounds().height() + getPaddingTop() + getPaddingBottom();
        super.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

}
