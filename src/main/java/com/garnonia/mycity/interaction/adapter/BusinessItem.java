/*
 * Holds a read-only title that JobFairAdapter shows in each row.
 */
package com.garnonia.mycity.interaction.adapter;

public class BusinessItem {

    private String title;

    public String getTitle() {
        return title;
    }

}
