/*
 * Final subclass of f_2 whose overrides cast each superclass result to ImageRequestOptions so
 * chained option calls keep this type. Two methods differ: l sets the inherited flag t itself, and
 * x goes through y. ImageRequestManager.o uses a to copy options of another class into a fresh
 * instance.
 */
package app.gallery.save;

import f.d.a.g_2;
import f.d.a.o.m_2;
import f.d.a.o.n;
import f.d.a.o.s;
import f.d.a.o.u.k_2;
import f.d.a.o.w.c.l_2;
import f.d.a.s.f_2;

public final class ImageRequestOptions extends f_2 implements Cloneable {


    /**
     * Each cast in this class throws ClassCastException if the superclass returns an object of
     * another class.
     */
    @Override
    public final f.d.a.s.a B(boolean isTransitionEnabled) {
        return (ImageRequestOptions) super.B(isTransitionEnabled);
    }

    @Override
    public final f.d.a.s.a b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public final f.d.a.s.a c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * Calls super.d_5 rather than super.clone, so clone and d_5 produce their copy the same way.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public final f.d.a.s.a d_5() {
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public final f.d.a.s.a e(Class clazz) {
        return (ImageRequestOptions) super.e(clazz);
    }

    @Override
    public final f.d.a.s.a f() {
        return (ImageRequestOptions) super.f();
    }

    @Override
    public final f.d.a.s.a g(k_2 strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final f.d.a.s.a h(l_2 strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public final f.d.a.s.a i(int i) {
        return (ImageRequestOptions) super.i(i);
    }

    @Override
    public final f.d.a.s.a j(f.d.a.o.b_2 encodeFormat) {
        return (ImageRequestOptions) super.j(encodeFormat);
    }

    /**
     * Sets t to true and returns this directly, without calling super.l and without a cast.
     */
    @Override
    public final f.d.a.s.a l() {
        t = true;
        return this;
    }

    @Override
    public final f.d.a.s.a m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public final f.d.a.s.a n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public final f.d.a.s.a o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public final f.d.a.s.a q(int width, int height) {
        return (ImageRequestOptions) super.q(width, height);
    }

    @Override
    public final f.d.a.s.a r(int resourceId) {
        return (ImageRequestOptions) super.r(resourceId);
    }

    @Override
    public final f.d.a.s.a s(g_2 priority) {
        return (ImageRequestOptions) super.s(priority);
    }

    @Override
    public final f.d.a.s.a u(n key, Object value) {
        return (ImageRequestOptions) super.u(key, value);
    }

    @Override
    public final f.d.a.s.a v(m_2 signature) {
        return (ImageRequestOptions) super.v(signature);
    }

    @Override
    public final f.d.a.s.a w(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.w(skipMemoryCache);
    }

    /**
     * Applies the transformation through y with true as the second argument, matching
     * ImageRequestBuilder.x.
     */
    @Override
    public final f.d.a.s.a x(s transformation) {
        return (ImageRequestOptions) y(transformation, true);
    }

    /**
     * Hands the given options to super.a and narrows the result; ImageRequestManager.o calls it on
     * a new instance to turn any f_2 into an ImageRequestOptions.
     */
    @Override
    public final ImageRequestOptions a(f.d.a.s.a<?> options) {
        return (ImageRequestOptions) super.a(options);
    }
}
