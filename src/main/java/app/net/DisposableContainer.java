package app.net;

import app.api.AppUtils;
import h.a.b0.a.c_2;
import h.a.b0.i.g_2;
import h.a.b0.i.j_2;
import h.a.y.b_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 可统一释放任务的容器.
 */
public final class DisposableContainer implements b_2, c_2 {

    /**
     * Created on the first add and set back to null by clear and dispose.
     */
    public j_2<b_2> disposables;

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread. It is only
     * written under the lock.
     */
    public volatile boolean disposed;

    public Hashtable<String, b_2> registry = new Hashtable<>();

    /**
     * 逐个释放集合中的任务，出现的异常汇总后抛出.
     *
     * @param ds 任务集合，可为 null
     */
    public void disposeAll(j_2<b_2> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;

        // Keeps going after a failure so every entry gets its dispose call. Entries that are not
        // b_2 are skipped.
        for (Object o : ds.e) {
            if (o instanceof b_2) {
                try {
                    ((b_2) o).dispose();
                } catch (Throwable ex) {
                    AppUtils.rethrowFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        // A single error is thrown on its own. Two or more are thrown together in one exception
        // built from the list.
        if (errors != null) {
            if (errors.size() == 1) {
                throw g_2.d(errors.get(0));
            }
            throw new h.a.z.a(errors);
        }
    }

    /**
     * Disposes the item only if it was really removed. Returns false when it is absent or the
     * container is already disposed.
     */
    @Override
    public boolean a(b_2 disposable) {
        if (c(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Once the container is disposed, an item passed here is disposed at once and false is
     * returned, so nothing added late escapes release.
     */
    @Override
    public boolean b(b_2 disposable) {
        h.a.b0.b.b_2.b(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    j_2<b_2> set = disposables;
                    if (set == null) {
                        set = new j_2<>();
                        disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * Removes without disposing. The flag is checked again under the lock because dispose may run
     * between the two checks.
     */
    @Override
    public boolean c(b_2 disposable) {
        h.a.b0.b.b_2.b(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            j_2<b_2> set = disposables;
            if (set != null) {
                if (set.c(disposable)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 释放所有任务，该对象可继续使用.
     */
    public void clear() {
        // Unlike dispose, this leaves the flag false, so later adds are still kept.
        if (disposed) {
            return;
        }
        j_2<b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = disposables;
            // Swapped out under the lock and released after leaving it, so dispose calls never run
            // while this monitor is held.
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        j_2<b_2> set;

        synchronized (this) {
            if (disposed) {
                return;
            }

            // One-way: after this, nothing added is kept and later calls return at once.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
