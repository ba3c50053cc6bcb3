/*
 * Part of the backend stand-in (see BackendServer): login, logout, the user's coin summary,
 * device activation and the remote config.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.required;
import static backend.BackendServer.str;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(final BackendServer server) {
        // A device's first login creates its user; later ones find it again.
        server.post("user/loginByDevice", (body, store) -> {
            String deviceCode = required(body, "deviceCode");
            Store.User user = store.userByDevice(deviceCode);
            if (user == null) {
                user = store.createUser(deviceCode);
            }
            user.sessionOpen = true;
            return user;
        });
        server.post("user/loginByUser", (body, store) -> {
            Store.User user = store.userByUuid(required(body, "userUuid"));
            if (user == null) {
                throw new BackendServer.Fail("400", "用户不存在");
            }
            user.sessionOpen = true;
            return user;
        });
        // No WeChat here to trade the auth code for an openid: the code stands for the openid.
        // A known openid logs its user in; otherwise the device's user gets it bound.
        server.post("user/loginByWechat", (body, store) -> {
            String openid = required(body, "code");
            Store.User user = store.usersByOpenid.get(openid);
            if (user == null) {
                String deviceCode = str(body, "deviceCode");
                user = store.userByDevice(deviceCode);
                if (user == null || user.weixinOpenid != null) {
                    user = store.createUser(user == null ? deviceCode : null);
                }
                store.bindOpenid(user, openid);
            }
            user.sessionOpen = true;
            return user;
        });
        server.post("user/logout", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            user.sessionOpen = false;
            return "ok";
        });
        server.post("user/getNewReward", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("goldcoinNumber", user.goldcoinNumber);
            summary.put("accumulatedGoldcoinNumber", user.accumulatedGoldcoinNumber);
            summary.put("list", WalletEndpoints.amounts(user));
            return summary;
        });

        server.post("active/activeUser", (body, store) -> {
            Store.Device device = store.device(deviceKey(body));
            device.activeCount++;
            for (String id : new String[]{"oaid", "imei", "androidId", "mac", "ua", "version"}) {
                if (str(body, id) != null) {
                    device.ids.put(id, str(body, id));
                }
            }
            return server.config().getAsJsonObject("activation");
        });
        server.post("active/secondDayStay", (body, store) -> {
            Store.Device device = store.devices.get(deviceKey(body));
            if (device == null || device.activeCount == 0) {
                throw new BackendServer.Fail("400", "设备未激活");
            }
            device.secondDayStayCount++;
            return "ok";
        });

        server.post("config/query", (body, store) -> {
            if (store.userByUuid(required(body, "userUuid")) == null) {
                throw new BackendServer.Fail("400", "用户不存在");
            }
            return server.config().getAsJsonObject("config");
        });
        server.post("config/queryV2", (body, store) -> server.config().getAsJsonObject("config"));
    }

    /** A device is known by its first identifier present: oaid, imei, androidId, mac, else its user agent. */
    static String deviceKey(JsonObject body) {
        for (String id : new String[]{"oaid", "imei", "androidId", "mac", "ua"}) {
            String value = str(body, id);
            if (value != null && !value.isEmpty()) {
                return id + ":" + value;
            }
        }
        throw new BackendServer.Fail("400", "缺少设备信息");
    }
}
