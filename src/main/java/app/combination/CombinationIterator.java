/*
 * Keeps a strictly increasing array of positions into items. next() first builds a list from those
 * positions and then advances the array to the next combination in lexicographic order.
 */
package app.combination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks every combination of source.size items, in list order, each as a new list. */
public final class CombinationIterator implements Iterator<List> {
    private final CombinationSource source;
    private final int[] indices;
    private boolean hasNext;

    public CombinationIterator(CombinationSource source) {
        this.source = source;
        this.indices = new int[Math.max(source.size, 0)];
        for (int i = 0; i < this.indices.length; i++) {
            this.indices[i] = i;
        }
        // A negative size, or one larger than the item count, yields nothing. A size of 0 yields
        // exactly one empty list.
        this.hasNext = source.size >= 0 && source.size <= source.items.size();
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public List next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        List combination = new ArrayList();
        for (int index : this.indices) {
            combination.add(this.source.items.get(index));
        }
        int n = this.source.items.size();
        int k = this.indices.length;
        int i = k - 1;
        // With n=4, k=2 and indices [0,3], slot 1 is at its maximum 3, so i drops to 0. Slot 0
        // then becomes 1 and slot 1 becomes 2, giving [1,2].
        while (i >= 0 && this.indices[i] == n - k + i) {
            i--;
        }
        // Every slot is at its maximum, as in [2,3] for n=4, k=2, so this was the last
        // combination.
        if (i < 0) {
            this.hasNext = false;
        } else {
            this.indices[i]++;
            for (int j = i + 1; j < k; j++) {
                this.indices[j] = this.indices[j - 1] + 1;
            }
        }
        return combination;
    }
}
