/*
 * Holds one placement's settings as public fields with plain getters. The getters return the live
 * lists, so changing getSlots or getUnits changes the config itself. containsUnit scans the units
 * for a matching id. The nested Placement holds a placement's own caps and pacing with the same -1
 * defaults.
 */
package com.fn.adsdk.config;

import com.fn.adsdk.loader.AdSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one placement: its caps (daily, hourly, load), pacing, slots, groups and the
 * ad units of its waterfall. A cap of -1 means no cap.
 */
public class AdConfig {

    public String adId;
    public String requestId;
    public String platform;
    public String adType;
    public int bidType;
    public int dailyCap = -1;
    public int hourlyCap = -1;
    public int loadCap = -1;
    /**
     * Unlike the caps, loadCapInterval has no -1 default and stays 0 unless it is set.
     */
    public long loadCapInterval;
    public long pacing = -1;
    public int groupId;
    public int templateGroupId;
    public List<AdSlot> slots = new ArrayList<>();
    public List<UnitConfig> units = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAdType() {
        return adType;
    }

    public int getBidType() {
        return bidType;
    }

    public int getDailyCap() {
        return dailyCap;
    }

    public int getHourlyCap() {
        return hourlyCap;
    }

    public int getLoadCap() {
        return loadCap;
    }

    public long getLoadCapInterval() {
        return loadCapInterval;
    }

    public long getPacing() {
        return pacing;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTemplateGroupId() {
        return templateGroupId;
    }

    public List<AdSlot> getSlots() {
        return slots;
    }

    public List<UnitConfig> getUnits() {
        return units;
    }

    /**
     * Compares each unit's id with equals and skips units with no id, so a null argument never
     * matches and an empty units list gives false.
     */
    public boolean containsUnit(String unitId) {
        for (UnitConfig unit : units) {
            if (unit.unitId != null && unit.unitId.equals(unitId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A unit of this placement's waterfall.
     */
    public static class UnitConfig extends com.fn.adsdk.config.model.AdConfig {
    }

    /**
     * The placement's own caps and pacing, by placement id.
     */
    public static class Placement {
        /**
         * Placement's caps and pacingInterval default to -1, as in the outer class.
         */
        public String id;
        public int hourlyCap = -1;
        public int dailyCap = -1;
        public long pacingInterval = -1;
    }
}
