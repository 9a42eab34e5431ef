/*
 * Open-addressing hash set with linear probing over a power-of-two array. mask is the table length
 * minus one, and null marks an empty slot. add inserts and doubles the table at the load
 * threshold. removeSlot deletes by shifting later entries back; ManagedList calls it after probing
 * elements and mask itself.
 */
package app.base.presenter;

import app.api.AppUtils;

public final class ObjectHashSet<T> {
    public Object[] elements;
    public final float loadFactor;
    public int size, mask, threshold;

    @SuppressWarnings("unchecked")
    public ObjectHashSet () {
        loadFactor = 0.75f;
        int tableSize = AppUtils.roundUpToPowerOfTwo(16);
        mask = tableSize - 1;
        // With a 16-slot table and load factor 0.75 the threshold is 12. The twelfth insertion
        // then doubles the table to 32, with threshold 24.
        threshold = (int)(tableSize * loadFactor);
        elements = new Object[tableSize];
    }

   public boolean add (T key) {
        Object[] keyTable = elements;
        int mask = this.mask;
        // Linear probing with open addressing.
        int hashCode = hash(key.hashCode()) & mask;
        int index = hashCode;
        Object other = keyTable[index];
        if (other!=null) {
            if (other.equals(key)) {
                return false;
            }

            while (true) {
                index = (index + 1) & mask;
                other = keyTable[index];
                if (other==null) {
                    break;
                }
                if (other.equals(key)) {
                    return false;
                }
            }
        }
        keyTable[index] = key;
        if (++size >= threshold) {
            Object[] oldTable = elements;
            int oldSize = oldTable.length;
            int newSize = oldSize << 1;
            mask = newSize - 1;
            Object[] newItems = new Object[newSize];
            int remaining = size;
            // Scans the old table from its end exactly size times, skipping empty slots, and
            // reprobes each entry into the new table.
            while (remaining-- > 0) {
                do {
                    other = oldTable[--oldSize];
                } while (other==null);
                hashCode = hash(other.hashCode()) & mask;
                while (newItems[hashCode] != null) hashCode = (hashCode + 1) & mask;
                newItems[hashCode] = other;
            }
            this.mask = mask;
            threshold = (int)(newSize * loadFactor);
            elements = newItems;
            return true;
        }

        return true;
    }
    public static int hash (int value) {
        // Multiplies by the golden-ratio constant and folds the high half into the low bits. The
        // masked index then depends on the whole hash code.
        value *= 0x9e3779b9;
        return value ^ (value >>> 16);
    }


    public boolean removeSlot(int slot, Object[] keyTable, int mask){
        size--;
        int next = (slot + 1) & mask;
        Object other;
        while ((other = keyTable[next]) != null) {
            int hashCode = hash(other.hashCode()) & mask;

            // An entry moves into the gap unless its home lies cyclically within (slot, next]. For
            // example, with mask 15, slot 3 and next 4, home 3 moves and home 4 stays. Across the
            // wrap, with slot 15 and next 0, home 14 moves.
            if ((slot <= next) ? (slot >= hashCode || hashCode > next) : (slot >= hashCode && hashCode > next)) {
                keyTable[slot] = other;
                slot = next;
            }
            next = (next + 1) & mask;
        }
        keyTable[slot] = null;
        return true;
    }
}
