package com.jaldavan.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Creator statistics: fans gained yesterday, and per day (date "MM-dd") the play count and the
 * watch duration.
 */
public class CreationAsDataBean {
    public String fansAddedNum;
    public List<String> date = new ArrayList<>();
    public List<Integer> count = new ArrayList<>();
    public List<Integer> duration = new ArrayList<>();
}
