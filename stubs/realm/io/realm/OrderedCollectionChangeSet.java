// Stand-in for Realm Java (its native library does not load on the JVM): what a commit did to a result set.
// Deletions index the previous result, insertions and changes the new one; an object that moved counts as
// deleted at its old place and inserted at its new one, as in Realm.
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A final class in this stub, while in Realm this is an interface. It also lacks Realm's
 * getChanges and getState, so changed rows are only reachable as ranges.
 */
public final class OrderedCollectionChangeSet {

    static final OrderedCollectionChangeSet EMPTY = new OrderedCollectionChangeSet(new int[0], new int[0], new int[0]);

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public static final class Range {
        public final int startIndex;
        public final int length;

        Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    public int[] getDeletions() {
        return deletions.clone();
    }

    public int[] getInsertions() {
        return insertions.clone();
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) {
                length++;
            }
            out.add(new Range(start, length));
            i += length;
        }
        return out.toArray(new Range[0]);
    }

    /** Objects kept in place are the longest run of common objects whose old order is unchanged. */
    static OrderedCollectionChangeSet between(RealmResults.State before, RealmResults.State after) {
        List<RealmObject> oldRows = before == null ? new ArrayList<>() : before.rows;
        IdentityHashMap<RealmObject, Integer> oldIndex = new IdentityHashMap<>();
        for (int i = 0; i < oldRows.size(); i++) {
            oldIndex.put(oldRows.get(i), i);
        }
        int n = after.rows.size();
        int[] from = new int[n];
        for (int j = 0; j < n; j++) {
            Integer i = oldIndex.get(after.rows.get(j));
            from[j] = i == null ? -1 : i;
        }
        boolean[] kept = longestIncreasing(from);
        boolean[] oldKept = new boolean[oldRows.size()];
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int j = 0; j < n; j++) {
            if (!kept[j]) {
                insertions.add(j);
                continue;
            }
            oldKept[from[j]] = true;
            if (!RealmStore.sameState(before.values.get(from[j]), after.values.get(j))) {
                changes.add(j);
            }
        }
        List<Integer> deletions = new ArrayList<>();
        for (int i = 0; i < oldKept.length; i++) {
            if (!oldKept[i]) {
                deletions.add(i);
            }
        }
        return new OrderedCollectionChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
    }

    /** Marks the entries (>= 0) forming a longest strictly increasing subsequence. */
    private static boolean[] longestIncreasing(int[] a) {
        int n = a.length;
        int[] length = new int[n];
        int[] previous = new int[n];
        int best = -1;
        for (int j = 0; j < n; j++) {
            previous[j] = -1;
            if (a[j] < 0) {
                continue;
            }
            length[j] = 1;
            for (int k = 0; k < j; k++) {
                if (a[k] >= 0 && a[k] < a[j] && length[k] + 1 > length[j]) {
                    length[j] = length[k] + 1;
                    previous[j] = k;
                }
            }
            if (best < 0 || length[j] > length[best]) {
                best = j;
            }
        }
        boolean[] kept = new boolean[n];
        for (int j = best; j >= 0; j = previous[j]) {
            kept[j] = true;
        }
        return kept;
    }

    private static int[] toArray(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }
}
