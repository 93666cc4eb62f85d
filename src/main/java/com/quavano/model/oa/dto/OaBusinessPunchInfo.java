package com.quavano.model.oa.dto;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * One business location with its punch state, placed in the node tree through Companion.
 */
public class OaBusinessPunchInfo extends BaseExpandNode {

    private String businessId;
    private String businessName;
    private String coordinate;
    /**
     * distance and distanceStr are set separately, and nothing here keeps the text in step with
     * the number. Both may be null.
     */
    private Float distance;
    private String distanceStr;

    /**
     * Boxed Integer, so it can be null as well as any number.
     */
    private Integer isPunch;
    private OaPunchInfo punchInfo;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Always null, not an empty list. This node reports no children, so callers must handle null.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public Float getDistance() {
        return distance;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public Integer getIsPunch() {
        return isPunch;
    }

    public OaPunchInfo getPunchInfo() {
        return punchInfo;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public void setIsPunch(Integer isPunch) {
        this.isPunch = isPunch;
    }

    public void setPunchInfo(OaPunchInfo punchInfo) {
        this.punchInfo = punchInfo;
    }
}
