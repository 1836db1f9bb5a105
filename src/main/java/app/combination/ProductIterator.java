/*
 * indices works like an odometer, holding one position per list. next() builds a tuple from the
 * current positions and then advances the last list first, carrying into earlier lists as they
 * wrap.
 */
package app.combination;

import app.product.ProductSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks the cartesian product of source.lists, the last list changing fastest. */
public final class ProductIterator implements Iterator<List> {
    private final ProductSource source;
    private final int[] indices;
    private boolean hasNext;

    public ProductIterator(ProductSource source) {
        this.source = source;
        this.indices = new int[source.lists.size()];
        // A null or empty list means there is no tuple at all. With zero lists, a single empty
        // tuple is produced.
        boolean any = true;
        for (List list : source.lists) {
            if (list == null || list.isEmpty()) {
                any = false;
            }
        }
        this.hasNext = any;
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
        List tuple = new ArrayList();
        for (int i = 0; i < this.indices.length; i++) {
            tuple.add(this.source.lists.get(i).get(this.indices[i]));
        }
        // With list sizes [2,3] and indices [0,2], the last slot wraps to 0 and carries. Slot 0
        // then becomes 1, giving [1,0].
        int i = this.indices.length - 1;
        while (i >= 0) {
            this.indices[i]++;
            if (this.indices[i] < this.source.lists.get(i).size()) {
                break;
            }
            this.indices[i] = 0;
            i--;
        }
        // The carry ran past the first list, so every list has wrapped and this was the last
        // tuple.
        if (i < 0) {
            this.hasNext = false;
        }
        return tuple;
    }
}
