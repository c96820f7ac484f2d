// Stand-in for the map SDK's map (outside code).
package com.didi.map.outer.map;

public class DidiMap {
}
