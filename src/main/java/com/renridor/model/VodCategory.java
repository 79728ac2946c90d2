/*
 * Holds one VOD category. category_id, category_name and parent_id come from JSON by name, and id
 * is local and set only by the four-argument constructor. Unlike Category it has no lock or order
 * fields and no setters.
 */
package com.renridor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** VOD category (get_vod_categories), stored in vodCat_table. */
public class VodCategory {
    /**
     * Stays 0 for objects built by Gson.
     */
    private int id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Boxed so an absent parent_id stays null.
     */
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;

    public VodCategory() {
    }

    public VodCategory(int id, String categoryId, String categoryName, Integer parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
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
}
