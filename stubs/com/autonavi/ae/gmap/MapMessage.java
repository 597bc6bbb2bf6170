/* Stand-in for the AMap 3D map SDK's MapMessage (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.ae.gmap;

/** A message for the map engine; the gesture animations are ones. */
public abstract class MapMessage {
}
