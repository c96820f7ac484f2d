/*
 * Gateway method names that requests are sent under. Each constant is a dotted method string,
 * grouped by prefix: pf.dss, dss.xuanwu.b, lj.dss.d and kop.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

public interface DssApi {
    // 上传风险信息
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    // 分心开始
    String START_DISTRACTION = "pf.dss.startDistraction";
    // 分心结束
    String END_DISTRACTION = "pf.dss.endDistraction";
    /**
     * Method for reporting sudden info, under the pf.dss prefix.
     */
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    // 上传碰撞数据
    String REPORT_COLLISION = "pf.dss.reportCollision";
    // 行程开始上报
    String START_JOURNEY = "pf.dss.startJourney";
    // 行程结束上报
    String END_JOURNEY = "pf.dss.endJourney";
    /**
     * A separate method from REPORT_RISK_BEHAVIOR, although both report risk.
     */
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    // 司机信息上报
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    // 获取策略信息
    String GET_RULE_INFO = "pf.dss.getRuleInfo";
    // 心跳包
    String HEARTBEAT = "pf.dss.heatbeat";
    // 风险行为上报
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    // IMU心跳包上报
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    // 上传分心豁免
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";
    // gateway 获取 kop time
    String KOP_TIME = "kop.time";

    // 玄武，获取预警数据
    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    // 玄武，上传颠簸事件
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";

    // 上报经纬度
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    /**
     * Shares the lj.dss.d prefix with RIDE_SAFE_POINTS.
     */
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

}
