package org.fourthline.cling.support.lastchange;

/** Stand-in for Cling's EventedValue (org.fourthline.cling, not served): type only. */
public class EventedValue<V> {
}
