/* Stand-in for the AMap 3D map SDK's MapEngine (the SDK's native map engine cannot load here): written from this app's callers. */
package com.autonavi.amap.mapcore;

public class MapEngine {
}
