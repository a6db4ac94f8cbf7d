// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): the built-in
// character order strategies.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

public final class Strategy {
    private Strategy() {
    }

    /**
     * Rolls through the characters between source and target in the first order holding both
     * (forwards or backwards); any other change flips straight from source to target.
     */
    public static CharOrderStrategy NormalAnimation() {
        return (source, target, orders) -> {
            List<Character> result = new ArrayList<>();
            for (List<Character> order : orders) {
                int from = source == '\0' ? 0 : order.indexOf(source);
                int to = order.indexOf(target);
                if (from < 0 || to < 0) {
                    continue;
                }
                if (source == '\0') {
                    result.add('\0');
                }
                int step = to >= from ? 1 : -1;
                for (int i = from; i != to + step; i += step) {
                    result.add(order.get(i));
                }
                return result;
            }
            result.add(source);
            result.add(target);
            return result;
        };
    }
}
