/*
 * Part of the backend stand-in (see BackendServer): scratch cards. Settings are config.json's
 * "scratchCard": the card kinds of a day (title, icons needed to win, icons on the card, reward),
 * the chance in percent that a card wins, the coins a losing card gives and the list's refresh
 * hours. Each user gets one card of every kind a day, drawn winning or not when the day starts; a
 * scratched card pays once (its reward if it wins, else the consolation coins).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.required;

final class CardEndpoints {

    private static final Random RANDOM = new SecureRandom();

    /** One user's cards of the day. */
    static final class Day {
        final String date = LocalDate.now().toString();
        final List<Map<String, Object>> cards = new ArrayList<>();
    }

    private CardEndpoints() {
    }

    static void register(final BackendServer server) {
        server.post("card/queryScrapingCardCfgByVCode7", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Day day = day(server, user);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("scratchNumThreshold", settings(server).get("scratchNumThreshold").getAsInt());
            reply.put("currentCoin", user.goldcoinNumber);
            reply.put("cardList", day.cards);
            return reply;
        });

        server.post("card/scratchCard", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int id = Integer.parseInt(required(body, "cardId"));
            Map<String, Object> card = null;
            for (Map<String, Object> c : day(server, user).cards) {
                if (((Integer) c.get("id")) == id) {
                    card = c;
                }
            }
            if (card == null) {
                throw new BackendServer.Fail("400", "卡片不存在");
            }
            if ((Boolean) card.get("alreadyUsed")) {
                throw new BackendServer.Fail("400", "这张卡片已经刮过了");
            }
            card.put("alreadyUsed", true);
            boolean winning = (Boolean) card.get("winning");
            int coin = winning ? (Integer) card.get("rewardNum") : settings(server).get("consolationCoin").getAsInt();
            store.addCoins(user, coin, "刮刮卡");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("obtainCoin", coin);
            reply.put("currentCoin", user.goldcoinNumber);
            reply.put("displayVideo", false);
            reply.put("coinLayoutParam", BackendServer.coinLayout(true, 2));
            return reply;
        });
    }

    private static JsonObject settings(BackendServer server) {
        return server.config().getAsJsonObject("scratchCard");
    }

    private static Day day(BackendServer server, Store.User user) {
        Day day = (Day) user.extra.get("scratchCard");
        if (day == null || !day.date.equals(LocalDate.now().toString())) {
            day = new Day();
            JsonObject settings = settings(server);
            JsonArray kinds = settings.getAsJsonArray("cards");
            int winChance = settings.get("winChance").getAsInt();
            for (int i = 0; i < kinds.size(); i++) {
                JsonObject kind = kinds.get(i).getAsJsonObject();
                int reward = kind.get("rewardNum").getAsInt();
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", i + 1);
                card.put("title", kind.get("title").getAsString());
                card.put("winningCardCount", kind.get("winningCardCount").getAsInt());
                card.put("scratchCardCount", kind.get("scratchCardCount").getAsInt());
                card.put("rewardType", kind.get("rewardType").getAsInt());
                card.put("rewardNum", reward);
                card.put("subPageTitle", "最高" + reward + "金币");
                card.put("winning", RANDOM.nextInt(100) < winChance);
                card.put("alreadyUsed", false);
                card.put("refreshTime", settings.get("refreshTime").getAsString());
                day.cards.add(card);
            }
            user.extra.put("scratchCard", day);
        }
        return day;
    }
}
