/*
 * Collects RxJava Disposables so they can be released together. add stores items in a lazily
 * created OpenHashSet, delete takes one out without disposing it, and remove takes it out and
 * disposes it. clear disposes everything and leaves the container usable, while dispose does the
 * same and marks it disposed for good, after which add disposes each new item at once and returns
 * false. Every change to the set happens under this object's lock, with the volatile disposed flag
 * checked before and again inside it.
 */
package app.net;

import app.api.AppUtils;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 可统一释放任务的容器.
 */
public final class DisposableContainer implements Disposable, io.reactivex.internal.disposables.DisposableContainer {

    public OpenHashSet<Disposable> disposables;

    /**
     * Read without the lock as a quick exit; each writer rechecks it inside synchronized, since
     * another thread may dispose in between.
     */
    public volatile boolean disposed;

    public Hashtable<String, Disposable> registry = new Hashtable<>();

    /**
     * 逐个释放集合中的任务，出现的异常汇总后抛出.
     *
     * @param ds 任务集合，可为 null
     */
    public void disposeAll(OpenHashSet<Disposable> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;

        // Keeps going after a failure so every entry gets its dispose call. Entries that are not
        // Disposable are skipped.
        for (Object o : ds.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    AppUtils.rethrowFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        // One failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are thrown
        // together, e.g. three failing entries give one CompositeException holding three causes.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once disposed, so the item is not kept and is released right away.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                if (set.remove(disposable)) {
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
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock but disposed after leaving it, so dispose
            // callbacks run without holding this monitor and a later add starts a fresh set.
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> set;

        synchronized (this) {
            if (disposed) {
                return;
            }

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
