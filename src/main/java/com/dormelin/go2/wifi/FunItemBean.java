package com.dormelin.go2.wifi;

import java.io.Serializable;

/**
 * One of the six function tiles of the Wi-Fi home (ids 1001..1006). Status -1 and 0 are idle
 * (funTips shown), 1 is running (doingTips), 2 is done (finishTips). WifiRepository keeps the map
 * of items as JSON in AppPreferences.
 */
public class FunItemBean implements Serializable {
    private int funId;
    private String funName;
    private int status;
    private String funTips;
    private String finishTips;
    private String doingTips;
    private int temValue;
    private long createTime;
    private long lastDealTime;
    public void setFunId(int funId) { this.funId = funId; }
    public String getFunName() { return funName; }
    public void setFunName(String funName) { this.funName = funName; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getFunTips() { return funTips; }
    public void setFunTips(String funTips) { this.funTips = funTips; }
    public String getFinishTips() { return finishTips; }
    public void setFinishTips(String finishTips) { this.finishTips = finishTips; }
    public String getDoingTips() { return doingTips; }
    public void setDoingTips(String doingTips) { this.doingTips = doingTips; }
    public int getTemValue() { return temValue; }
    public void setTemValue(int temValue) { this.temValue = temValue; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getLastDealTime() { return lastDealTime; }
    public void setLastDealTime(long lastDealTime) { this.lastDealTime = lastDealTime; }
}
