/*
 * Orders values in descending order of a single key chosen by mode: a NoveltyRow's added time, a
 * NoveltyRow's release string, or a RatedItem's rating.
 */
package app.home;

import java.util.Comparator;

public final class NoveltyComparator implements Comparator {
    public final int mode;

    public NoveltyComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                // The arguments are swapped, so larger values sort first; for example, added 9
                // comes before added 5.
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) Long.valueOf(((NoveltyRow) b).added), (Comparable) Long.valueOf(((NoveltyRow) a).added));
            case 1:
                // compareValues ranks null below any value, so with the swap, rows with a null
                // release sort last. Non-null strings compare lexicographically.
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((NoveltyRow) b).release, (Comparable) ((NoveltyRow) a).release);
            default:
                // Any other mode expects both arguments to be RatedItem.
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((RatedItem) b).rating, (Comparable) ((RatedItem) a).rating);
        }
    }
}
