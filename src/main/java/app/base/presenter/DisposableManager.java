/*
 * Collects DestroyableView objects in an ObjectHashSet and destroys them as a group. clear does
 * this and leaves the manager usable; onDestroy also marks it disposed for good. The set is
 * created lazily and swapped out under the instance lock, while the onDestroy calls run outside
 * that lock.
 */
package app.base.presenter;

import app.view.DestroyableView;

import java.util.ArrayList;
import java.util.List;

public final class DisposableManager implements DestroyableView {

    public ObjectHashSet<DestroyableView> disposables;
    public volatile boolean disposed;

    /**
     * disposed is checked both before and inside the lock. If the manager is already disposed, the
     * object is destroyed at once instead of being stored. The object is returned either way.
     */
    public <T extends DestroyableView> T add(T d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    ObjectHashSet<DestroyableView> set = disposables;
                    if (set == null) {
                        set = new ObjectHashSet<>();
                        disposables = set;
                    }

                    set.add(d);
                    return d;
                }
            }
        }

        d.onDestroy();


        return d;
    }



    public void disposeAll(ObjectHashSet<DestroyableView> set) {
        if (set == null) {
            return;
        }

        List<Throwable> erros = null;

        // Walks every raw slot of the table. Empty slots are null and fail the instanceof test, so
        // only stored entries are destroyed. A failure in one entry does not stop the rest.
        Object[] o = set.elements;
        int i=0;
        int size = o.length;

        while (i < size) {
            if(o[i] instanceof DestroyableView)
            {
                try
                {
                    ((DestroyableView)o[i]).onDestroy();
                }catch (Throwable e)
                {
                    if (erros == null) {
                        erros = new ArrayList<Throwable>();
                    }
                    erros.add(e);
                }

            }
            i++;
        }

        // A single failure is rethrown as is when it is an Error or RuntimeException, and wrapped
        // otherwise. Two or more failures collapse into one generic RuntimeException.
        if (erros != null) {
            if (erros.size() == 1) {
                Throwable e = erros.get(0);
                if (e instanceof Error) {
                    throw (Error) e;
                }
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
            throw new RuntimeException("destroy with error");
        }
    }

    public void clear() {
        if (disposed) {
            return;
        }

        ObjectHashSet<DestroyableView> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);

    }
    /**
     * 清理容器，并销毁
     */
    @Override
    public void onDestroy() {
        if (disposed) {
            return;
        }

        ObjectHashSet<DestroyableView> set;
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

}
