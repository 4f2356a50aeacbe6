/*
 * Orders SortModel entries by shortcode, with "@" always first, "#" always last and other codes in
 * String order.
 */
package com.welvafen.airstation.network;

import com.welvafen.airstation.bean.response.SortModel;

import java.util.Comparator;

public class ShortcodeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareShortcode((SortModel) o1, (SortModel) o2);
    }

    public int compareShortcode(SortModel o1, SortModel o2) {
        // Equal codes return 0 before the special cases, so "@" against "@" is not -1; "@" against
        // "A" gives -1, and "#" against "Z" gives 1.
        if (o1.getShortcode().equals(o2.getShortcode())) {
            return 0;
        } else if (o1.getShortcode().equals("@") || o2.getShortcode().equals("#")) {
            return -1;
        } else if (o1.getShortcode().equals("#") || o2.getShortcode().equals("@")) {
            return 1;
        } else {
            return o1.getShortcode().compareTo(o2.getShortcode());
        }
    }
}
