/*
 * Holds the guidance data for one route: road segments, turn lists, lanes, traffic events, toll
 * data, place names and totals, on top of the id and length from RouteBase. equals compares a
 * fixed set of scalar fields. Where both sides have them, it also compares the details and
 * nextTurns lists entry by entry. setTollType keeps tollDescription in step with tollType. read,
 * deserialize and serialize leave their streams untouched.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.hawiinav.core.model.car.CarInfo;
import com.didi.hawiinav.core.model.car.LaneInfo;
import com.didi.hawiinav.core.model.car.RoadSegment;
import com.didi.hawiinav.core.model.car.TrafficEventInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class GuideInfo extends RouteBase {
    public ArrayList<RoadSegment> segments;
    public boolean hasTraffic = false;
    public String guideText = "";
    public int trafficLightCount;
    /**
     * Reached only through setCarInfo and getCarInfo; equals does not compare it.
     */
    private CarInfo carInfo;
    /**
     * 总距离
     */
    public int distance;
    /**
     * 预计总时间
     */
    public int duration;
    public ArrayList<TurnDetail> turns, nextTurns;
    public ArrayList<TurnDetail> details;
    public ArrayList<TrafficEventInfo> trafficEvents;
    /**
     * 目的地名称
     */
    public String destination = "";
    /**
     * 起点名称
     */
    public String origin = "";
    public String cityName = "";

    /**
     * 车道线信息
     */
    public ArrayList<LaneInfo> laneGroups;
    public ArrayList<LaneInfo> lanes;

    /**
     * 当前段路名
     */
    public String roadName;

    public String summary;

    /**
     * 收费路段类型，0无收费，1全路段收费，2部分路段收费
     */
    public int tollType = 0;

    /**
     * 收费路段描述
     */
    public String tollDescription = "";

    /* === Turn === */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    /**
     * Chinese display labels for turn actions, forks, roundabouts, main and side roads, and the
     * start, end and via points.
     */
    public static final String GO_STRAIGHT = "直行";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_LEFT = "左转";
    public static final String SLIGHT_RIGHT_TURN = "偏右转";
    public static final String SLIGHT_LEFT_TURN = "偏左转";
    public static final String KEEP_RIGHT = "靠右";
    public static final String KEEP_LEFT = "靠左";
    public static final String LEFT_U_TURN = "左转调头";
    public static final String RIGHT_REAR_TURN = "右后转";
    public static final String LEFT_REAR_TURN = "左后转";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String START_POINT = "起点";
    public static final String END_POINT = "终点";
    public static final String VIA_POINT = "途经点";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_RIGHT_BACK = "向右后方行驶";
    public static final String DRIVE_LEFT_BACK = "向左后方行驶";

    public void read(DataInputStream dis) throws Exception {

    }

    @Override
    public void deserialize(DataInputStream dis) throws Exception {

    }

    @Override
    public void serialize(DataOutputStream dos) throws Exception {
    }


    @Override
    public boolean equals(Object o) {
        // RouteBase does not override equals, so super.equals is Object identity, and this branch
        // returns false for null or any other type.
        if (null == o || !(o instanceof GuideInfo)) {
            return super.equals(o);
        }

        GuideInfo newGI = (GuideInfo)o;
        // Only these fields decide equality; distance, segments, turns, lanes, traffic data,
        // summary and roadName are ignored. The argument's strings are dereferenced, so they must
        // stay non-null; they start as "".
        if (newGI.tollType != tollType
                || newGI.duration != duration
                || newGI.length != length
                || !newGI.cityName.equals(cityName)
                || !newGI.guideText.equals(guideText)
                || !newGI.origin.equals(origin)
                || !newGI.destination.equals(destination) || !newGI.routeId.equals(routeId)) {
            return false;
        }
        // The lists are compared only when both exist, so null details on one side and three
        // entries on the other still pass this check.
        if (newGI.details != null && details != null) {
            if (newGI.details.size() != details.size()) {
                return false;
            }
            for (int i = 0; i < newGI.details.size(); i++) {
                TurnDetail detail1 = newGI.details.get(i);
                TurnDetail detail2 = details.get(i);
                // Null entries at the same position count as equal.
                if (null == detail1 && null == detail2) continue;
                if (null == detail1 || null == detail2) {
                    return false;
                }
                // The argument entry's code must be non-null. The inherited RouteItem.equals then
                // checks code, description and location, while detail and level are not compared.
                if (!detail1.code.equals(detail2.code)) {
                    return false;
                }
                if (!detail1.equals(detail2)) {
                    return false;
                }
            }
        }
        // Applies the same rules as the details check to nextTurns.
        if (newGI.nextTurns != null && nextTurns != null) {
            if (newGI.nextTurns.size() != nextTurns.size()) {
                return false;
            }
            for (int i = 0; i < newGI.nextTurns.size(); i++) {
                TurnDetail detail1 = newGI.nextTurns.get(i);
                TurnDetail detail2 = nextTurns.get(i);
                if (null == detail1 && null == detail2) continue;
                if (null == detail1 || null == detail2) {
                    return false;
                }
                if (!detail1.code.equals(detail2.code)) {
                    return false;
                }
                if (!detail1.equals(detail2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Type 1 gives the whole-route toll text and type 2 the partial-route text. Any other value,
     * such as 5, is stored as is with an empty description.
     */
    public void setTollType(int tollType) {
        this.tollType = tollType;
        if (tollType == 1) {
            tollDescription = "全路段收费";
        } else if (tollType == 2) {
            tollDescription = "部分路段收费";
        } else {
            tollDescription = "";
        }
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }
}
