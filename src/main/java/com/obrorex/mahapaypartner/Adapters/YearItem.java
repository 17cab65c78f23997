package com.obrorex.mahapaypartner.Adapters;

/**
 * Holds one year label for the year spinner, set once at construction.
 */
public class YearItem {
    private String year;

    public YearItem(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

}
