/*
 * A linked list that mirrors each added element into a DisposableManager. On removal it takes the
 * element back out of that manager's set and destroys it. setManageList must be called before add
 * or remove, since both use the manager.
 */
package app.base.presenter;

import app.view.DestroyableView;

import java.util.LinkedList;

public class ManagedList<E> extends LinkedList {
    public DisposableManager manageList;
    @Override
    public boolean add(Object object) {
        boolean added = super.add(object);
        if (added) {
            if(object instanceof DestroyableView){
                manageList.add((DestroyableView) object);
            }
            else
            {
                // Only DestroyableView elements are accepted; any other type ends in this
                // exception.
                throw new RuntimeException("object must be IPresent");
            }

        }
        return added;
    }

    @Override
    public boolean remove(Object o) {
        boolean removed= super.remove(o);
        if(removed&&o instanceof DestroyableView)
        {
            DisposableManager manager = this.manageList;
            DestroyableView item = (DestroyableView) o;
            if (item == null) {
                throw new NullPointerException("Disposable item is null");
            }
            boolean deleted = false;
            // Uses the manager's double-checked disposed test under the manager's own lock. This
            // keeps the probe and the slot removal from interleaving with its add, clear or
            // onDestroy.
            if (!manager.disposed) {
                synchronized (manager) {
                    if (!manager.disposed) {
                        ObjectHashSet<DestroyableView> set = manager.disposables;
                        if (set != null) {
                            // Find the item by linear probing and free its slot
                            Object[] keyTable = set.elements;
                            int mask = set.mask;
                            // Same probe as ObjectHashSet.add: start at the hashed home slot and
                            // step forward until an equal entry or an empty slot ends the search.
                            int index = ObjectHashSet.hash(item.hashCode()) & mask;
                            Object other = keyTable[index];
                            while (other != null && !other.equals(item)) {
                                index = (index + 1) & mask;
                                other = keyTable[index];
                            }
                            if (other != null) {
                                set.removeSlot(index, keyTable, mask);
                                deleted = true;
                            }
                        }
                    }
                }
            }
            // onDestroy runs only if the item was still in the manager's set, so an item already
            // cleared or disposed there is not destroyed again here.
            if (deleted) {
                item.onDestroy();
            }
        }
        return removed;

    }

    public void setManageList(DisposableManager manageList)
    {
        this.manageList=manageList;
    }
}
