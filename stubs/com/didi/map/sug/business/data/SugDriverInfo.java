// Stand-in for the map suggestion SDK's driver info (outside code): what the map SDK asks of the driver.
package com.didi.map.sug.business.data;

public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String accKey;
    public int productId;
    public int accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public int textCursorColor;
}
