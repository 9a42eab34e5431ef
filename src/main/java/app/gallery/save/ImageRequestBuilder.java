package app.gallery.save;

import android.content.Context;

import f.d.a.g_2;
import f.d.a.i_2;
import f.d.a.j_2;
import f.d.a.o.m_2;
import f.d.a.o.n;
import f.d.a.o.s;
import f.d.a.o.u.k_2;
import f.d.a.o.w.c.l_2;

import java.util.ArrayList;

public class ImageRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    /**
     * Passes all four arguments unchanged to the superclass constructor and adds no state of its
     * own.
     */
    public ImageRequestBuilder(f.d.a.c_2 glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This cast, like the others below, throws ClassCastException if the superclass returns an
     * object that is not an ImageRequestBuilder.
     */
    @Override
    public f.d.a.s.a B(boolean isTransitionEnabled) {
        return (ImageRequestBuilder) super.B(isTransitionEnabled);
    }

    /**
     * A null listener is ignored and this is still returned; G is created on the first non-null
     * listener, and adding the same listener twice stores it twice.
     */
    @Override
    public i_2 C(f.d.a.s.e_2 requestListener) {
        if (requestListener != null) {
            if (G == null) {
                G = new ArrayList<>();
            }
            G.add(requestListener);
        }
        return this;
    }

    @Override
    public i_2 D_2(f.d.a.s.a options) {
        return (ImageRequestBuilder) super.D_2(options);
    }

    @Override
    public i_2 J(Integer resourceId) {
        return (ImageRequestBuilder) super.J(resourceId);
    }

    @Override
    public i_2 K(Object model) {
        F = model;
        I = true;
        return this;
    }

    @Override
    public i_2 L(String string) {
        F = string;
        I = true;
        return this;
    }

    /**
     * Delegates to super.D_2 rather than super.a, so a and D_2 take the same superclass path.
     */
    @Override
    public f.d.a.s.a a(f.d.a.s.a options) {
        return (ImageRequestBuilder) super.D_2(options);
    }

    @Override
    public f.d.a.s.a c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public f.d.a.s.a e(Class clazz) {
        return (ImageRequestBuilder) super.e(clazz);
    }

    @Override
    public f.d.a.s.a f() {
        return (ImageRequestBuilder) super.f();
    }

    @Override
    public f.d.a.s.a g(k_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public f.d.a.s.a h(l_2 strategy) {
        return (ImageRequestBuilder) super.h(strategy);
    }

    @Override
    public f.d.a.s.a j(f.d.a.o.b_2 format) {
        return (ImageRequestBuilder) super.j(format);
    }

    @Override
    public f.d.a.s.a m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public f.d.a.s.a n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public f.d.a.s.a o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public f.d.a.s.a q(int width, int height) {
        return (ImageRequestBuilder) super.q(width, height);
    }

    @Override
    public f.d.a.s.a s(g_2 priority) {
        return (ImageRequestBuilder) super.s(priority);
    }

    @Override
    public f.d.a.s.a u(n key, Object value) {
        return (ImageRequestBuilder) super.u(key, value);
    }

    @Override
    public f.d.a.s.a v(m_2 key) {
        return (ImageRequestBuilder) super.v(key);
    }

    @Override
    public f.d.a.s.a w(boolean isCacheable) {
        return (ImageRequestBuilder) super.w(isCacheable);
    }

    /**
     * Forwards to y with true as its second argument instead of calling super.x;
     * ImageRequestOptions.x does the same.
     */
    @Override
    public f.d.a.s.a x(s transformation) {
        return (ImageRequestBuilder) y(transformation, true);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.i(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> r(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.r(resourceId);
    }

    /**
     * Routes through the clone override above, so the copy passes the same cast.
     */
    @Override
    public f.d.a.s.a d_5() {
        return clone();
    }
}
