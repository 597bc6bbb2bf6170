/*
 * Declares a no-argument callback, onAction, for running an action.
 */
package com.garnonia.mycity.interaction.base.callback;

public interface ActionCallback {

    void onAction();
}
