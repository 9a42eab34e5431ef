/*
 * Hands out ImageRequestBuilder objects: d builds one from the inherited a_4 and b plus this
 * manager, k narrows d to Drawable, and loadUrl chains k with L so the URL becomes the model.
 */
package app.gallery.save;

import android.content.Context;
import android.graphics.drawable.Drawable;

import f.d.a.i_2;
import f.d.a.j_2;
import f.d.a.p.h_2;
import f.d.a.p.m_2;
import f.d.a.s.f_2;

/**
 * Request manager that hands out {@link ImageRequestBuilder}s and wraps request options
 * into {@link ImageRequestOptions}.
 */
public class ImageRequestManager extends j_2 {

    public ImageRequestManager(f.d.a.c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public ImageRequestBuilder<Drawable> loadUrl(String url) {
        return (ImageRequestBuilder<Drawable>) k().L(url);
    }

    @Override
    public i_2 d(Class clazz) {
        return new ImageRequestBuilder<>(a_4, this, clazz, b);
    }

    @Override
    public i_2 f() {
        return (ImageRequestBuilder) super.f();
    }

    @Override
    public i_2 k() {
        return (ImageRequestBuilder<Drawable>) d(Drawable.class);
    }

    /**
     * For example, a plain f_2 is copied into a new ImageRequestOptions through a before reaching
     * super.o, while an ImageRequestOptions is passed on unchanged.
     */
    @Override
    public void o(f_2 requestOptions) {
        if (!(requestOptions instanceof ImageRequestOptions)) {
            requestOptions = new ImageRequestOptions().a(requestOptions);
        }
        super.o(requestOptions);
    }
}
