/*
 * Wraps one page of EmloyeeRecord rows together with the current page number, the page size and
 * the total count.
 */
package com.quavano.model.oa.dto;

import java.util.List;

public class EmployeeListVO {
    /**
     * The three int counters default to 0 and records defaults to null, so an unfilled instance
     * reads as page 0 with no list.
     */
    private int current;
    private List<EmloyeeRecord> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<EmloyeeRecord> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<EmloyeeRecord> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
