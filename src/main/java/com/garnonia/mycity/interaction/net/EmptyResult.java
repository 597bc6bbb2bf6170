/*
 * Stateless singleton used as BaseResp data when a response carries no payload.
 */
package com.garnonia.mycity.interaction.net;

public class EmptyResult {

    private static final EmptyResult INSTANCE = new EmptyResult();

    public static EmptyResult getInstance() {
        return INSTANCE;
    }

    private EmptyResult() {
    }
}
