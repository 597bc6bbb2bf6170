/*
 * Carries a single public int page index, set through its constructor.
 */
package com.garnonia.mycity.interaction.model;

public class PageIndexData {
    public int index ;

    public PageIndexData(int index){
        this.index = index;
    }
}
