package app.product;

import java.util.ArrayList;
import java.util.List;

/** The lists whose cartesian product is walked, one element from each. */
public final class ProductSource {
    public final List<List> lists;

    public ProductSource(List lists) {
        this.lists = lists == null ? new ArrayList<List>() : (List<List>) lists;
    }
}
