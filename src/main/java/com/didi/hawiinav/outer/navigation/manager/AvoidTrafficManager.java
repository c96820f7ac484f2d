/*
 * Finds the traffic events ahead on the current route and hands them to the navigation wrapper
 * through onTrafficEventListChanged. appendTrafficIconList works out the route id and the matched
 * position itself, and it drops the nearest event when the map already has a hint icon for it.
 * notifyTrafficEventListChanged takes the position from its caller and passes the filtered list on
 * unchanged. Both methods return early unless checkAvailable passes. Both send null instead of a
 * list when there is nothing to filter.
 */
package com.didi.hawiinav.outer.navigation.manager;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.core.engine.MatchedRouteInfo;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.core.element.TrafficEventElement;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.List;

public class AvoidTrafficManager {
    private static final String TAG = "AvoidTrafficManager";

    private final NavigationWrapper_V2 navigationWrapper;

    public AvoidTrafficManager(final NavigationWrapper_V2 navigationWrapper) {
        this.navigationWrapper = navigationWrapper;
    }

    public void appendTrafficIconList() {
        if (!checkAvailable()) {
            return;
        }

        final NaviRoute route = navigationWrapper.getCurrentRoute();
        if (route == null) {
            return;
        }

        // The route id must parse as a long; otherwise Long.parseLong throws
        // NumberFormatException, and nothing here catches it.
        final long currentRouteId = Long.parseLong(route.getRouteId());
        final DidiMap didiMap = navigationWrapper.getDidiMap();
        final MatchedRouteInfo routeMatchedInfo = navigationWrapper.getNaviManager().getMatchedRouteInfo(
                currentRouteId);
        // The map must be a DidiMapExt, or this cast throws ClassCastException.
        List<TrafficEventRoutePoint> eventRoutePoints = ((DidiMapExt) didiMap).getTrafficEventRoutePoints();

        TrafficEventElement firstEvent = null;
        // A null match or a negative index follows the same path as an empty point list, so null
        // is sent.
        if (eventRoutePoints != null && eventRoutePoints.size() > 0
                && routeMatchedInfo != null && routeMatchedInfo.index >= 0) {
            HWLog.i("appendTrafficIconList", "index = " + routeMatchedInfo.index
                    + ", shapeOffset = " + 
                    routeMatchedInfo.shapeOffset);
            final List<TrafficEventElement> trafficEvents =
                    TrafficEventRoutePoint.filterTrafficEventPoints(
                            eventRoutePoints, 
                            currentRouteId, 
                            routeMatchedInfo.index, 
                            routeMatchedInfo.shapeOffset);
            // Picks the nearest event along the route by lowest index, then lowest offset. Between
            // (index 3, offset 10) and (3, 5), the second wins, and (2, 50) beats both. On a full
            // tie, the earlier element is kept.
            if (trafficEvents.size() > 0) {
                for (final TrafficEventElement trafficEvent : trafficEvents) {
                    if (firstEvent == null) {
                        firstEvent = trafficEvent;
                    } else {
                        if (trafficEvent.getIndex() < firstEvent.getIndex()
                                || (trafficEvent.getIndex() == firstEvent.getIndex()
                                && trafficEvent.getOffset() < firstEvent.getOffset())) {
                            firstEvent = trafficEvent;
                        }
                    }
                }
            }

            boolean removeFirstEvent = false;
            if (firstEvent != null) {
                // Only the nearest event is checked for a hint icon, so later events stay in the
                // list either way.
                if (((DidiMapExt) didiMap).hasHintIcon(firstEvent.getEventId())) {
                    HWLog.i("appendTrafficIconList", "remove event by hint icon");
                    removeFirstEvent = true;
                }
            }

            if (removeFirstEvent) {
                // remove(Object) drops the first element equal to firstEvent, so the list sent
                // below is one shorter.
                trafficEvents.remove(firstEvent);
            }

            HWLog.i("appendTrafficIconList", "size = " + trafficEvents.size());
            navigationWrapper.onTrafficEventListChanged(trafficEvents);
        } else {
            HWLog.i("appendTrafficIconList", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

    /**
     * Filters like appendTrafficIconList, but the caller supplies the route id, shape index and
     * offset, and there is no hint-icon check.
     */
    public void notifyTrafficEventListChanged(final long currentRouteId, final int index, final double shapeOffset) {
        if (!checkAvailable()) {
            return;
        }

        HWLog.i("notifyTrafficEventListChanged", 
                "currentRouteId = " + currentRouteId + 
                ", index = " + index + ", offset = " + shapeOffset);
        final DidiMap didiMap = navigationWrapper.getDidiMap();
        final List<TrafficEventRoutePoint> eventRoutePoints = ((DidiMapExt) didiMap).getTrafficEventRoutePoints();
        if (eventRoutePoints != null && eventRoutePoints.size() > 0) {
            final List<TrafficEventElement> trafficEvents =
                    TrafficEventRoutePoint.filterTrafficEventPoints(eventRoutePoints, 
                currentRouteId, index, shapeOffset);
            HWLog.i("notifyTrafficEventListChanged", "size = " + trafficEvents.size());
            navigationWrapper.onTrafficEventListChanged(trafficEvents);
        } else {
            HWLog.i("notifyTrafficEventListChanged", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

    /**
     * Returns true only when ApolloHawaii.isAvoidLightOpen is set and the wrapper currently has a
     * map; both are read on every call.
     */
    private boolean checkAvailable() {
        boolean openAvoidTraffic = ApolloHawaii.isAvoidLightOpen;
        if (!openAvoidTraffic) {
            return false;
        }
        DidiMap didiMap = navigationWrapper.getDidiMap();
        if (didiMap == null) {
            HWLog.i(TAG, "check: didiMap == null");
            return false;
        }
        return true;
    }
}
