package com.quavano.model.oa.dto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Record node holding its child nodes, details and business punch list. It can be expanded through
 * NodeFooterImp.
 */
public class OaRecordNode extends BaseExpandNode implements NodeFooterImp {
    private boolean autoReport;

    private List<OaBusinessPunchInfo> businessPunchInfoList;
    /**
     * Starts as an empty ArrayList, so getChildNode returns null only after setChildNode(null).
     * The list is handed out and taken in by reference, so changes made by callers show up here.
     */
    private List<BaseNode> childNode = new ArrayList<>();
    private List<OaDetail> details;
    private String employeeId;
    /**
     * Unset coordinates read 0.0, not null.
     */
    private double latitude;
    /**
     * Boxed Boolean starting false. setEntIsExpanded accepts null, and after that, unboxing the
     * getter's result throws NullPointerException.
     */
    private Boolean entIsExpanded = false;

    private String locateTime;
    private double longitude;
    private String reportType;
    /**
     * No footer node; always null.
     */
    @Nullable
    @Override
    public BaseNode getFooterNode() {
        return null;
    }
    private boolean isRed;
    /**
     * residenceTime may be null. sortNum is primitive and reads 0 when never set.
     */
    private Integer residenceTime;

    /**
     * Starts null, like businessPunchInfoList and details, so check before iterating.
     */
    private List<Integer> sameNumList;
    private int sortNum;

    public List<OaBusinessPunchInfo> getBusinessPunchInfoList() {
        return this.businessPunchInfoList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public List<OaDetail> getDetails() {
        return details;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public Boolean getEntIsExpanded() {
        return entIsExpanded;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocateTime() {
        return locateTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getReportType() {
        return reportType;
    }

    public Integer getResidenceTime() {
        return residenceTime;
    }

    public List<Integer> getSameNumList() {
        return sameNumList;
    }

    public int getSortNum() {
        return sortNum;
    }

    public boolean isAutoReport() {
        return autoReport;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setAutoReport(boolean autoReport) {
        this.autoReport = autoReport;
    }

    public void setBusinessPunchInfoList(List<OaBusinessPunchInfo> businessPunchInfoList) {
        this.businessPunchInfoList = businessPunchInfoList;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setDetails(List<OaDetail> details) {
        this.details = details;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEntIsExpanded(Boolean entIsExpanded) {
        this.entIsExpanded = entIsExpanded;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocateTime(String locateTime) {
        this.locateTime = locateTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setResidenceTime(Integer residenceTime) {
        this.residenceTime = residenceTime;
    }

    public void setSameNumList(List<Integer> sameNumList) {
        this.sameNumList = sameNumList;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
