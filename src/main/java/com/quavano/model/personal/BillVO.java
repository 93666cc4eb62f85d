/*
 * Holds a named, checkable page of Record entries together with its current page, size and total.
 * Each Record carries bank, account, duty number, address, phone, title and type as Strings. The
 * only constructor sets name and checked, so every other field keeps its default until its setter
 * runs.
 */
package com.quavano.model.personal;

import java.util.List;

public class BillVO {
    private boolean checked;
    /**
     * current is a long while size and total are ints; all three start at 0.
     */
    private long current;
    private String name;
    /**
     * Null until setRecords is called, because the constructor never creates a list.
     */
    private List<Record> records;
    private int size;
    private int total;

    /**
     * This is the only constructor, so every new instance needs a name and a checked value.
     */
    public BillVO(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }


    public long getCurrent() {
        return current;
    }

    public String getName() {
        return name;
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Inner, non-static class, so each Record needs an enclosing BillVO (created as bill.new
     * Record()) and keeps a hidden reference to it.
     */
    public class Record {
        private String bank;
        /**
         * bankAccNo and dutyNum are Strings, so any leading zeros are kept exactly as set.
         */
        private String bankAccNo;
        private String dutyNum;
        private String enterpriseAddress;
        private String enterpriseMobile;
        private String id;
        private String title;
        private String type;

        public String getBank() {
            return bank;
        }

        public String getBankAccNo() {
            return bankAccNo;
        }

        public String getDutyNum() {
            return dutyNum;
        }

        public String getEnterpriseAddress() {
            return enterpriseAddress;
        }

        public String getEnterpriseMobile() {
            return enterpriseMobile;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAccNo(String bankAccNo) {
            this.bankAccNo = bankAccNo;
        }

        public void setDutyNum(String dutyNum) {
            this.dutyNum = dutyNum;
        }

        public void setEnterpriseAddress(String enterpriseAddress) {
            this.enterpriseAddress = enterpriseAddress;
        }

        public void setEnterpriseMobile(String enterpriseMobile) {
            this.enterpriseMobile = enterpriseMobile;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
