/*
 * Adds a type value to the paging parameters, serialized beside offSet and pageSize in one flat
 * object.
 */
package com.garnonia.mycity.interaction.net.request;

import com.google.gson.annotations.SerializedName;

public class TypedPageRequest extends PageRequest {

    @SerializedName("type")
    public String type;

    /**
     * The arguments come in the order type, offset, pageSize.
     */
    public TypedPageRequest(String type, String offset, String pageSize) {
        super(offset, pageSize);
        this.type = type;
    }
}
