/*
 * Part of the backend stand-in (see BackendServer): rewards around videos. coin/doubleCoin
 * multiplies the user's last reward that was not doubled yet; coin/newUserReward pays the new
 * user's red envelope once; cash/* count today's cash videos (CASH_VIDEO_TARGET of them allow one
 * withdrawal of CASH_VIDEO_AMOUNT yuan a day).
 */
package backend;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Collections;
import java.util.IdentityHashMap;

import static backend.BackendServer.required;

final class CoinEndpoints {

    static final int NEW_USER_REWARD = 1000;
    static final int CASH_VIDEO_TARGET = 5;
    static final double CASH_VIDEO_AMOUNT = 0.3;

    /** One user's cash videos of a day. */
    static final class CashDay {
        final String date = LocalDate.now().toString();
        int watched;
        boolean withdrawn;
    }

    private CoinEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("coin/doubleCoin", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int multiple = Integer.parseInt(required(body, "multiple"));
            if (multiple < 2) {
                throw new BackendServer.Fail("400", "翻倍倍数无效");
            }
            synchronized (store) {
                Set<Store.Record> doubled = doubled(user);
                Store.Record last = null;
                for (int i = user.records.size() - 1; i >= 0; i--) {
                    Store.Record r = user.records.get(i);
                    if (r.coin > 0) {
                        last = r;
                        break;
                    }
                }
                if (last == null || doubled.contains(last)) {
                    throw new BackendServer.Fail("400", "没有可以翻倍的奖励");
                }
                int added = last.coin * (multiple - 1);
                String reason = BackendServer.str(body, "reason");
                int balance = store.addCoins(user, added, reason == null ? "翻倍" : reason);
                doubled.add(last);
                doubled.add(user.records.get(user.records.size() - 1));
                return coins(added, balance);
            }
        });

        server.post("coin/newUserReward", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            synchronized (store) {
                if (user.extra.containsKey("newUserReward")) {
                    throw new BackendServer.Fail("400", "新人红包已经领过了");
                }
                user.extra.put("newUserReward", Boolean.TRUE);
                return coins(NEW_USER_REWARD, store.addCoins(user, NEW_USER_REWARD, "新人红包"));
            }
        });

        server.post("cash/videoInfo", (body, store) ->
                cash(cashDay(store.sessionUser(required(body, "userUuid")))));

        server.post("cash/videoWatched", (body, store) -> {
            CashDay day = cashDay(store.sessionUser(required(body, "userUuid")));
            synchronized (day) {
                if (day.watched < CASH_VIDEO_TARGET) {
                    day.watched++;
                }
                return cash(day);
            }
        });

        server.post("cash/videoWithdraw", (body, store) -> {
            CashDay day = cashDay(store.sessionUser(required(body, "userUuid")));
            synchronized (day) {
                if (day.watched < CASH_VIDEO_TARGET) {
                    throw new BackendServer.Fail("400", "看够" + CASH_VIDEO_TARGET + "个视频才可提现哦");
                }
                if (day.withdrawn) {
                    throw new BackendServer.Fail("400", "今日已提现，请明日再来");
                }
                day.withdrawn = true;
                return cash(day);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Set<Store.Record> doubled(Store.User user) {
        Object set = user.extra.get("doubledRecords");
        if (set == null) {
            set = Collections.newSetFromMap(new IdentityHashMap<Store.Record, Boolean>());
            user.extra.put("doubledRecords", set);
        }
        return (Set<Store.Record>) set;
    }

    private static CashDay cashDay(Store.User user) {
        synchronized (user.extra) {
            CashDay day = (CashDay) user.extra.get("cashVideo");
            if (day == null || !day.date.equals(LocalDate.now().toString())) {
                day = new CashDay();
                user.extra.put("cashVideo", day);
            }
            return day;
        }
    }

    private static Map<String, Object> coins(int obtain, int balance) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("obtainCoin", obtain);
        reply.put("currentCoin", balance);
        return reply;
    }

    private static Map<String, Object> cash(CashDay day) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("watchedCount", day.watched);
        reply.put("videoCountTarget", CASH_VIDEO_TARGET);
        reply.put("rewardAmount", CASH_VIDEO_AMOUNT);
        return reply;
    }
}
