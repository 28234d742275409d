/*
 * Sorts teachers by sort letter in ascending order, putting those whose letter is "#" after all
 * others; getSortLetters must not return null.
 */
package com.jalvilio.until;

import com.jalvilio.bean.entity.TeacherInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator<TeacherInfo> {

    @Override
    public int compare(TeacherInfo o1, TeacherInfo o2) {


        if ( o1.getSortLetters().equals( o2.getSortLetters() ) ) {
            return 0;
        } else if ( o2.getSortLetters().equals( "#" ) ) {
            return -1;
        } else if ( o1.getSortLetters().equals( "#" ) ) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo( o2.getSortLetters() );
        }
    }
}
