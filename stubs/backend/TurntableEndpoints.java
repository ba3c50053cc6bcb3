/*
 * Part of the backend stand-in (see BackendServer): the lucky wheel. Settings are config.json's
 * "turntable": the day's spins (taskMaxCount), the chest tiers (spins needed, coins) and the eight
 * slots (rewardType 1 gift, 2 coins, 3 coins after a video; coins; weight of the draw). A spin
 * draws a slot by weight and pays it (a video slot once its video was watched); a tier reached
 * opens once. The day's state lives in the user's extra map and starts over on a new date.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.BackendServer.required;

final class TurntableEndpoints {

    private static final Random RANDOM = new SecureRandom();

    /** One user's wheel day. */
    static final class Day {
        final String date = LocalDate.now().toString();
        int currentCount;
        int pendingVideoCoin;
        final Set<Integer> openedTiers = new HashSet<>();
    }

    private TurntableEndpoints() {
    }

    static void register(final BackendServer server) {
        server.post("turntable/queryTurntableGameCfg", (body, store) ->
                cfg(server, day(store.sessionUser(required(body, "userUuid")))));

        server.post("turntable/turntableGame", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(user);
            JsonObject settings = settings(server);
            int max = settings.get("taskMaxCount").getAsInt();
            if (day.currentCount >= max) {
                throw new BackendServer.Fail("400", "今天抽奖次数已用完，请明天再来~");
            }
            JsonArray slots = settings.getAsJsonArray("slots");
            int index = draw(slots);
            JsonObject slot = slots.get(index).getAsJsonObject();
            int rewardType = slot.get("rewardType").getAsInt();
            int coin = slot.get("coin").getAsInt();
            day.currentCount++;
            day.pendingVideoCoin = rewardType == 3 ? coin : 0;
            if (rewardType != 3 && coin > 0) {
                store.addCoins(user, coin, "幸运转盘");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("index", index);
            reply.put("rewardType", rewardType);
            reply.put("obtainCoin", coin);
            reply.put("currentCoin", user.goldcoinNumber);
            reply.put("taskCurrentCount", day.currentCount);
            reply.put("taskMaxCount", max);
            reply.put("displayVideo", false);
            reply.put("watchAd", false);
            reply.put("coinLayoutParam", BackendServer.coinLayout(rewardType == 2, rewardType == 2 ? 2 : 0));
            return reply;
        });

        // The coins of the last spin's video slot, paid once.
        server.post("turntable/videoReward", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(user);
            if (day.pendingVideoCoin <= 0) {
                throw new BackendServer.Fail("400", "没有可领取的奖励");
            }
            int coin = day.pendingVideoCoin;
            day.pendingVideoCoin = 0;
            store.addCoins(user, coin, "幸运转盘");
            return paid(server, user, day, coin);
        });

        // id is the tier's id from the config's rewards (1 to 3).
        server.post("turntable/turntableToCoin", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(user);
            JsonArray tiers = settings(server).getAsJsonArray("tiers");
            int id = Integer.parseInt(required(body, "id"));
            if (id < 1 || id > tiers.size()) {
                throw new BackendServer.Fail("400", "宝箱不存在");
            }
            JsonObject tier = tiers.get(id - 1).getAsJsonObject();
            if (day.currentCount < tier.get("count").getAsInt() || day.openedTiers.contains(id)) {
                throw new BackendServer.Fail("400", "宝箱不可领取");
            }
            day.openedTiers.add(id);
            int coin = tier.get("reward").getAsInt();
            store.addCoins(user, coin, "幸运转盘宝箱");
            return paid(server, user, day, coin);
        });
    }

    private static JsonObject settings(BackendServer server) {
        return server.config().getAsJsonObject("turntable");
    }

    /** A slot's index, drawn with the slots' weights. */
    private static int draw(JsonArray slots) {
        int total = 0;
        for (int i = 0; i < slots.size(); i++) {
            total += slots.get(i).getAsJsonObject().get("weight").getAsInt();
        }
        int pick = RANDOM.nextInt(Math.max(1, total));
        for (int i = 0; i < slots.size(); i++) {
            pick -= slots.get(i).getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                return i;
            }
        }
        return 0;
    }

    private static Day day(Store.User user) {
        Day day = (Day) user.extra.get("turntable");
        if (day == null || !day.date.equals(LocalDate.now().toString())) {
            day = new Day();
            user.extra.put("turntable", day);
        }
        return day;
    }

    private static Map<String, Object> cfg(BackendServer server, Day day) {
        JsonObject settings = settings(server);
        JsonArray tiers = settings.getAsJsonArray("tiers");
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject tier = tiers.get(i).getAsJsonObject();
            int count = tier.get("count").getAsInt();
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("id", i + 1);
            reward.put("count", count);
            reward.put("reward", tier.get("reward").getAsInt());
            reward.put("status", day.openedTiers.contains(i + 1) ? 2 : day.currentCount >= count ? 1 : 0);
            rewards.add(reward);
        }
        Map<String, Object> cfg = new LinkedHashMap<>();
        cfg.put("currentCount", day.currentCount);
        cfg.put("taskMaxCount", settings.get("taskMaxCount").getAsInt());
        cfg.put("rewards", rewards);
        return cfg;
    }

    private static Map<String, Object> paid(BackendServer server, Store.User user, Day day, int coin) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("obtainCoin", coin);
        reply.put("currentCoin", user.goldcoinNumber);
        reply.put("turntableCfg", cfg(server, day));
        return reply;
    }
}
