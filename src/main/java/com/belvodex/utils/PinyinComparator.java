/*
 * Sorts SortModel entries by their sort-letter string, putting "#" after every letter and treating
 * equal strings as a tie.
 */
package com.belvodex.utils;

import com.belvodex.entity.SortModel;

import java.util.Comparator;

/**
 * Orders by first letter, "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Plain String order, so "A" comes before "B". The "#" checks above are needed because "#"
        // has a lower character code than any letter.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
