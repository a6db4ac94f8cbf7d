// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): decides which
// characters a column rolls through when it changes from one character to another.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {
    /**
     * The characters shown in turn, from source to target. '\0' stands for "no character" (the
     * text was shorter). orders are the sequences given with addCharOrder.
     */
    List<Character> findCharOrder(char source, char target, List<List<Character>> orders);
}
