/*
 * An immutable pair of a category's database _id and its display name, built by
 * DatabaseHelper.getAllcategory.
 */
package com.pelverel.lvemessag.model;

public class Category {
    private final int id;
    private final String categoryName;

    public Category(int id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public String getcategoryName() {
        return categoryName;
    }
}
