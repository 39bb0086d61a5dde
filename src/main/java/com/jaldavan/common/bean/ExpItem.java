package com.jaldavan.common.bean;

import android.view.View;

/**
 * A list item watched for exposure: its view, position and data, and when it became visible
 * enough (startTime; 0 while not) and stopped being (endTime), in milliseconds.
 */
public class ExpItem {
    public View itemView;
    public int position;
    public Object data;
    public long startTime;
    public long endTime;
}
