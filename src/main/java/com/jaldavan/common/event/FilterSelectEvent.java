/*
 * Pairs a filter type code with its chosen string value, both public and set by the constructor.
 */
package com.jaldavan.common.event;

public class FilterSelectEvent {
    public int filterType;
    public String filterValue;


    public FilterSelectEvent(int filterType, String filterValue) {
        this.filterType = filterType;
        this.filterValue = filterValue;
    }
}
