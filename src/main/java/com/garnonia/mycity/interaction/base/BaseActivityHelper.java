/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnonia.mycity.interaction.base;

public class BaseActivityHelper {
}
