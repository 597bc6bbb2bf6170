/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garnonia.mycity.traveladvisory.data.user;

public class UserPlaceholder {
}
