/* Stand-in for the AMap 3D map SDK's Circle (the SDK needs a native renderer that cannot load here): written from this app's callers. */
package com.amap.api.maps.model;

public class Circle {
}
