/*
 * Part of the backend stand-in (see BackendServer): the in-memory data it keeps while it runs —
 * users (by uuid, device code and WeChat openid), their coins and coin records, and the devices
 * that were activated.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** A user; the non-transient fields are what the app's UserInfo reads. */
    public static final class User {
        public String userUuid;
        public String name;
        public String phone;
        public String weixinOpenid;
        /** 1 = WeChat user, 2 = tourist (device only). */
        public int roleId = 2;
        public String invatitionCode;
        public int goldcoinNumber;
        public transient int accumulatedGoldcoinNumber;
        /** False once the user logged out, until the next login. */
        public transient boolean sessionOpen;
        public transient final List<Record> records = new ArrayList<>();
        /** Free per-user state for other areas' endpoints. */
        public transient final Map<String, Object> extra = new HashMap<>();
    }

    /** A coin change of a user. */
    public static final class Record {
        public final String reason;
        public final int coin;
        public final long time;

        Record(String reason, int coin, long time) {
            this.reason = reason;
            this.coin = coin;
            this.time = time;
        }
    }

    /** An activated device and how often it reported. */
    public static final class Device {
        public final String key;
        public int activeCount;
        public int secondDayStayCount;
        public final Map<String, String> ids = new HashMap<>();

        Device(String key) {
            this.key = key;
        }
    }

    public final Map<String, User> usersByUuid = new LinkedHashMap<>();
    public final Map<String, User> usersByDevice = new HashMap<>();
    public final Map<String, User> usersByOpenid = new HashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();

    public synchronized User userByUuid(String uuid) {
        return uuid == null ? null : usersByUuid.get(uuid);
    }

    public synchronized User userByDevice(String deviceCode) {
        return deviceCode == null ? null : usersByDevice.get(deviceCode);
    }

    public synchronized User createUser(String deviceCode) {
        User user = new User();
        user.userUuid = UUID.randomUUID().toString().replace("-", "");
        user.invatitionCode = user.userUuid.substring(0, 6).toUpperCase();
        user.name = "游客" + user.invatitionCode;
        usersByUuid.put(user.userUuid, user);
        if (deviceCode != null) {
            usersByDevice.put(deviceCode, user);
        }
        return user;
    }

    public synchronized void bindOpenid(User user, String openid) {
        user.weixinOpenid = openid;
        user.roleId = 1;
        usersByOpenid.put(openid, user);
    }

    /** The user named by the body's userUuid with an open session; 400 if unknown, 801 after logout. */
    public synchronized User sessionUser(String uuid) {
        User user = userByUuid(uuid);
        if (user == null) {
            throw new BackendServer.Fail("400", "用户不存在");
        }
        if (!user.sessionOpen) {
            throw new BackendServer.Fail("801", "登录已失效，请重新登录");
        }
        return user;
    }

    /** Adds (or, negative, takes) coins and records it; a take beyond the balance fails with 400. */
    public synchronized int addCoins(User user, int coin, String reason) {
        if (user.goldcoinNumber + coin < 0) {
            throw new BackendServer.Fail("400", "金币不足");
        }
        user.goldcoinNumber += coin;
        if (coin > 0) {
            user.accumulatedGoldcoinNumber += coin;
        }
        user.records.add(new Record(reason, coin, System.currentTimeMillis()));
        return user.goldcoinNumber;
    }

    public synchronized Device device(String key) {
        Device device = devices.get(key);
        if (device == null) {
            device = new Device(key);
            devices.put(key, device);
        }
        return device;
    }
}
