/*
 * Holds a second-level category's numeric id and title. SecondInfo extends it with a picture, so
 * first-level categories share these two fields.
 */
package com.vellavel.fresh.second.bean;

/**
 * One second-level category ({@code category/categoryListInsertTwo}).
 */
public class SecondTabInfo {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
