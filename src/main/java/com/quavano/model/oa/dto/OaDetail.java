/*
 * Stores a set of location and report fields: IP, location text, coordinates, locate time, remark,
 * report type, the owner ids and attached file URLs. It sits in the node tree as a BaseNode with
 * no children. Every accessor passes its value through unchanged.
 */
package com.quavano.model.oa.dto;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class OaDetail extends BaseNode {

    private String attendanceIp;
    private String attendanceLocation;
    private String autoFlag;
    private String employeeId;
    private String enterpriseId;
    /**
     * getFileUrls returns this stored list itself, so edits a caller makes to it show up in this
     * object.
     */
    private List<String> fileUrls;
    /**
     * Read through isEnd() and written through setEnd(boolean), so under JavaBeans naming the pair
     * forms a property called end.
     */
    private boolean isEnd;
    /**
     * latitude and longitude are primitive doubles, so an unset coordinate reads as 0.0 rather
     * than null and cannot be told apart from a real zero.
     */
    private double latitude;
    private String locateTime;
    private double longitude;
    private String remark;
    private String reportType;
    private String tenantId;

    public String getAttendanceIp() {
        return attendanceIp;
    }

    public String getAttendanceLocation() {
        return attendanceLocation;
    }

    /**
     * Always returns null, so this detail node never has children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public List<String> getFileUrls() {
        return fileUrls;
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

    public String getRemark() {
        return remark;
    }

    public String getReportType() {
        return reportType;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Returns the stored autoFlag String unchanged. It pairs with setAutoFlag(String), and no
     * boolean conversion happens despite the is prefix.
     */
    public String isAutoFlag() {
        return autoFlag;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setAttendanceIp(String attendanceIp) {
        this.attendanceIp = attendanceIp;
    }

    public void setAttendanceLocation(String attendanceLocation) {
        this.attendanceLocation = attendanceLocation;
    }

    public void setAutoFlag(String autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
