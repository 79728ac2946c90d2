/*
 * Plain record of one item's user settings with no JSON mapping and no setters, so values are
 * fixed once the object is built. getType, getPosition, getFavorite and getLocked return the same
 * fields as getOrigin, getItemOrder, isFavorite and isLocked under other names.
 */
package com.renridor.model;

/**
 * User settings of one item, stored in item_settings_table: origin 1 = live channel keyed by its stream id,
 * origin 2 = live category keyed by its category id.
 */
public class ChannelItem {
    private int id;
    /**
     * Kept as a String for both origins, so a numeric stream id must be held as text here.
     */
    private String entityId;
    private int itemOrder;
    private boolean isFavorite;
    private boolean isLocked;
    private int origin;

    public ChannelItem() {
    }

    /**
     * The only constructor that sets id; the other one leaves it at 0.
     */
    public ChannelItem(int id, String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.id = id;
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    /**
     * Leaves id at 0.
     */
    public ChannelItem(String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public int getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getOrigin() {
        return origin;
    }

    public int getType() {
        return origin;
    }

    public int getPosition() {
        return itemOrder;
    }

    public boolean getFavorite() {
        return isFavorite;
    }

    public boolean getLocked() {
        return isLocked;
    }
}
