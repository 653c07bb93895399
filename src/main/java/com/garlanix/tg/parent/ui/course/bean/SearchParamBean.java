package com.garlanix.tg.parent.ui.course.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The meals chosen when searching for a centre (1 chosen, 0 not), handed on to the enrolment form.
 */
public class SearchParamBean implements Serializable {

    private int breakfast;
    private int lunch;
    private int dinner;

    public SearchParamBean() {
    }

    /**
     * Takes the "breakfast", "lunch" and "dinner" values of the search parameters; a missing or
     * non-numeric value counts as 0.
     */
    public SearchParamBean(Map<String, ?> params) {
        // A null map leaves all three meals at 0.
        if (params != null) {
            breakfast = intOf(params.get("breakfast"));
            lunch = intOf(params.get("lunch"));
            dinner = intOf(params.get("dinner"));
        }
    }

    /**
     * Accepts numbers or their text. A Double 1.0 gives 1 and " 1 " gives 1, but the text "1.0",
     * "yes" or null give 0.
     */
    private static int intOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public int getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(int breakfast) {
        this.breakfast = breakfast;
    }

    public int getLunch() {
        return lunch;
    }

    public void setLunch(int lunch) {
        this.lunch = lunch;
    }

    public int getDinner() {
        return dinner;
    }

    public void setDinner(int dinner) {
        this.dinner = dinner;
    }
}
