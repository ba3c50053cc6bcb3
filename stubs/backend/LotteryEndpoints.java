/*
 * Part of the backend stand-in (see BackendServer): the red-packet rain and the fragment lottery.
 * packetRain pays COIN_PER_PACKET for each packet caught (at most RAIN_PACKETS, the packets one
 * rain drops). The fragment lottery: debris/findFragment gives the user's phone pieces and the
 * collection's end day, debris/prizes the grid, debris/luck draws by PRIZES' weights (flag 1, the
 * privilege card, only among pieces) and pays it: pieces (up to TARGET_PIECES) or coins.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.required;

final class LotteryEndpoints {

    static final int COIN_PER_PACKET = 10;
    static final int RAIN_PACKETS = 30;
    static final int TARGET_PIECES = 10;
    static final int LUCK_COINS = 100;
    static final int DAYS = 30;
    /** Grid cell, name, type, piece size in tenths (coins for 10002), weight, privilege weight. */
    static final Object[][] PRIZES = {
            {0, "谢谢参与", 10003, 0, 25, 0},
            {1, "1个碎片", 10000, 10, 1, 3},
            {2, "0.2个碎片", 10000, 2, 15, 35},
            {3, "礼券", 10001, 0, 5, 0},
            {5, LUCK_COINS + "金币", 10002, LUCK_COINS, 20, 0},
            {6, "0.5个碎片", 10000, 5, 4, 12},
            {7, "0.1个碎片", 10000, 1, 25, 50},
            {8, "礼包", 10004, 0, 5, 0},
    };

    /** One user's pieces (in tenths) and the day the collection ends. */
    static final class Debris {
        final String endDate = LocalDate.now().plusDays(DAYS).toString();
        int tenths;
    }

    private static final Random RANDOM = new Random();

    private LotteryEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("packetRain", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int count = Integer.parseInt(required(body, "count"));
            if (count < 1) {
                throw new BackendServer.Fail("400", "没有抢到红包");
            }
            int coin = Math.min(count, RAIN_PACKETS) * COIN_PER_PACKET;
            store.addCoins(user, coin, "红包雨");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("obtainCoin", coin);
            return reply;
        });

        server.post("debris/findFragment", (body, store) -> {
            Debris debris = debris(store.sessionUser(required(body, "userUuid")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("endDate", debris.endDate);
            reply.put("total_size", String.valueOf(debris.tenths / 10.0));
            return reply;
        });

        server.post("debris/prizes", (body, store) -> {
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (Object[] p : PRIZES) {
                Map<String, Object> prize = new LinkedHashMap<>();
                prize.put("index", p[0]);
                prize.put("name", p[1]);
                prizes.add(prize);
            }
            return prizes;
        });

        server.post("debris/luck", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            boolean privilege = "1".equals(BackendServer.str(body, "flag"));
            Debris debris = debris(user);
            synchronized (store) {
                Object[] prize = draw(privilege ? 5 : 4);
                int type = (Integer) prize[2];
                int size = (Integer) prize[3];
                if (type == 10000 && debris.tenths + size > TARGET_PIECES * 10) {
                    prize = PRIZES[4];
                    type = 10002;
                    size = LUCK_COINS;
                }
                if (type == 10000) {
                    debris.tenths += size;
                } else if (type == 10002) {
                    store.addCoins(user, size, "碎片抽奖");
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("type", type);
                reply.put("size", type == 10000 ? String.valueOf(size / 10.0) : String.valueOf(size));
                reply.put("total_size", String.valueOf(debris.tenths / 10.0));
                return reply;
            }
        });
    }

    private static Object[] draw(int weightColumn) {
        int total = 0;
        for (Object[] p : PRIZES) {
            total += (Integer) p[weightColumn];
        }
        int roll = RANDOM.nextInt(total);
        for (Object[] p : PRIZES) {
            roll -= (Integer) p[weightColumn];
            if (roll < 0) {
                return p;
            }
        }
        return PRIZES[0];
    }

    private static Debris debris(Store.User user) {
        synchronized (user.extra) {
            Debris debris = (Debris) user.extra.get("debris");
            if (debris == null) {
                debris = new Debris();
                user.extra.put("debris", debris);
            }
            return debris;
        }
    }
}
