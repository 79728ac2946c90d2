/*
 * Holds one live category. Gson fills the three @SerializedName fields from JSON keys, while id,
 * locked and orderId carry no JSON name and come only from the constructors or setters. One
 * constructor sets id and the other leaves it at 0. getName, getPosition and setPosition are
 * second names for categoryName and orderId.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Live category (get_live_categories), stored in liveCat_table. */
public class Category {
    /**
     * Stays 0 when built by Gson or by the constructor without an id.
     */
    private int id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Boxed so an absent parent_id stays null; callers unboxing getParentId must check for null
     * first.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    /**
     * Not part of the JSON mapping, so objects built by Gson start unlocked with orderId 0.
     */
    private boolean locked;
    private int orderId;

    public Category() {
    }

    public Category(int id, String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    public Category(String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the same field as getCategoryName.
     */
    public String getName() {
        return categoryName;
    }

    /**
     * getPosition and setPosition read and write orderId, so a change made through either name is
     * seen by the other.
     */
    public int getPosition() {
        return orderId;
    }

    public void setPosition(int position) {
        this.orderId = position;
    }
}
