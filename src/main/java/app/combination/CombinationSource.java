package app.combination;

import java.util.ArrayList;
import java.util.List;

/** The items to choose from and how many go into each combination. */
public final class CombinationSource {
    public final int size;
    public final List items;

    public CombinationSource(int size, ArrayList items) {
        this.size = size;
        this.items = items == null ? new ArrayList() : items;
    }
}
