/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served here): written from this app's callers. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
