/*
 * A named group of histogram entries that holds MultiGroupHistogramChildData items under one group
 * name.
 */
package com.example.calendar.modes;

import java.util.List;

public class MultiGroupHistogramGroupData {
    public String groupName;
    public List<MultiGroupHistogramChildData> childDataList;

    public List<MultiGroupHistogramChildData> getChildDataList() {
        return childDataList;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * through getChildDataList. A null list is accepted.
     */
    public void setChildDataList(List<MultiGroupHistogramChildData> childDataList) {
        this.childDataList = childDataList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
