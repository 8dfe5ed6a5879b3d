/*
 * Value holder that pairs a StoreItem with its added time, release text and year. Equality,
 * hashing and the text form are all built from these four fields.
 */
package app.home;

import com.melrelin.app.core.data.StoreItem;

public final class NoveltyRow {
    public final StoreItem item;
    public final long added;
    public final String release;
    public final int year;

    public NoveltyRow(StoreItem storeItem, long j, String str, int i) {
        this.item = storeItem;
        this.added = j;
        this.release = str;
        this.year = i;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true. Otherwise all four fields must match, and item and
        // release are dereferenced, so both must be non-null.
        if (this != other) {
            return (other instanceof NoveltyRow) && this.item.equals(((NoveltyRow) other).item) && this.added == ((NoveltyRow) other).added && this.release.equals(((NoveltyRow) other).release) && this.year == ((NoveltyRow) other).year;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // addedRaw is always null and adds nothing, so the item hash is scaled by 31 * 31
        int iA = this.item.hashCode() * 961;
        long j = this.added;
        // (int)(j ^ (j >>> 32)) folds the two halves of the long. Example: item hash 2, added 1,
        // release hash 3, year 4 gives 1922 + 1 = 1923, then 1923 times 31 plus 3 is 59616, then
        // 59616 times 31 plus 4 is 1848100. Int overflow wraps silently.
        return (((iA + ((int) (j ^ (j >>> 32)))) * 31 + this.release.hashCode()) * 31) + this.year;
    }

    @Override
    public final String toString() {
        // The addedRaw=null text is a literal and is not backed by any field.
        return "NoveltyRow(item=" + this.item + ", addedRaw=null, added=" + this.added + ", release=" + this.release + ", year=" + this.year + ")";
    }
}
