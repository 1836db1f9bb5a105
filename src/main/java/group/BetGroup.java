package group;

import java.util.ArrayList;

/**
 * One confirmed group of the free-bet screen: positions (Integer) in the fragment's number list.
 */
public final class BetGroup {
    public ArrayList numbers = null;
}
