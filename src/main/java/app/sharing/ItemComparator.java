/*
 * Compares two elements by one field, chosen by kind: kind 0 casts both to Match2 and uses
 * startOffset, and any other kind casts both to NamedItem and uses amount.
 */
package app.sharing;

import java.util.Comparator;

import app.card.Match2;
import app.card.NamedItem;
import X4.a_2;

/**
 * Kind 0 orders by start offset descending, any other kind by amount ascending.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Passes b before a, the reverse of the default branch, which reverses the
                // resulting order; any non-Match2 element throws ClassCastException.
                return a_2.p(((Match2) b).startOffset, ((Match2) a).startOffset);
            default:
                return a_2.p(((NamedItem) a).amount, ((NamedItem) b).amount);
        }
    }
}
