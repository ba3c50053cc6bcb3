/*
 * Part of the backend stand-in (see BackendServer): the idiom quiz's daily task. Each user may
 * answer TASK_MAX_COUNT times a day; a right answer pays RIGHT_ANSWER_COIN coins; after
 * STAGE_COUNTS answers the stage chests open and pay STAGE_REWARDS once each. The day's state
 * lives in the user's extra map and starts over on a new date.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.required;

final class IdiomEndpoints {

    static final int TASK_MAX_COUNT = 50;
    static final int RIGHT_ANSWER_COIN = 30;
    static final int[] STAGE_COUNTS = {10, 30, 50};
    static final int[] STAGE_REWARDS = {100, 200, 300};

    /** One user's quiz day. */
    static final class Day {
        final String date = LocalDate.now().toString();
        int currentCount;
        final boolean[] withDraw = new boolean[STAGE_COUNTS.length];
    }

    private IdiomEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("idiom/queryIdiomDetail", (body, store) ->
                detail(day(store.sessionUser(required(body, "userUuid")))));

        // flag "1" is a right answer. Every answer counts towards the day's limit.
        server.post("idiom/idiomGame", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(user);
            if (day.currentCount >= TASK_MAX_COUNT) {
                throw new BackendServer.Fail("400", "今日答题次数已用完");
            }
            day.currentCount++;
            boolean right = "1".equals(required(body, "flag"));
            int coin = right ? RIGHT_ANSWER_COIN : 0;
            if (coin > 0) {
                store.addCoins(user, coin, "成语答题");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("obtainCoin", coin);
            reply.put("rewardCoin", 0);
            reply.put("currentCoin", coin);
            reply.put("taskMaxCount", TASK_MAX_COUNT);
            reply.put("taskCurrentCount", day.currentCount);
            reply.put("displayVideoType", 0);
            reply.put("coinLayoutParam", BackendServer.coinLayout(right, right ? 2 : 0));
            return reply;
        });

        // id is the chest's id from the task's rewardList (1 to 3).
        server.post("idiom/idiomToCoin", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(user);
            int index = Integer.parseInt(required(body, "id")) - 1;
            if (index < 0 || index >= STAGE_COUNTS.length) {
                throw new BackendServer.Fail("400", "宝箱不存在");
            }
            if (day.currentCount < STAGE_COUNTS[index] || day.withDraw[index]) {
                throw new BackendServer.Fail("400", "宝箱不可领取");
            }
            day.withDraw[index] = true;
            int coin = STAGE_REWARDS[index];
            store.addCoins(user, coin, "成语答题宝箱");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("obtainCoin", coin);
            reply.put("currentCoin", coin);
            reply.put("displayVideo", false);
            reply.put("idiomCfg", detail(day));
            reply.put("coinLayoutParam", BackendServer.coinLayout(true, 2));
            return reply;
        });
    }

    private static Day day(Store.User user) {
        Day day = (Day) user.extra.get("idiom");
        if (day == null || !day.date.equals(LocalDate.now().toString())) {
            day = new Day();
            user.extra.put("idiom", day);
        }
        return day;
    }

    private static Map<String, Object> detail(Day day) {
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (int i = 0; i < STAGE_COUNTS.length; i++) {
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("id", i + 1);
            stage.put("count", STAGE_COUNTS[i]);
            stage.put("reward", STAGE_REWARDS[i]);
            stage.put("withDraw", day.withDraw[i]);
            rewards.add(stage);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("taskMaxCount", TASK_MAX_COUNT);
        detail.put("currentCount", day.currentCount);
        detail.put("rewardList", rewards);
        return detail;
    }
}
