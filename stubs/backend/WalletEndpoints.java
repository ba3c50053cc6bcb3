/*
 * Part of the backend stand-in (see BackendServer): the wallet. The withdraw amounts (in fen, 100
 * coins a fen; the smallest one once per user), the wallet totals, and the coin withdrawal: one a
 * day, paid with the user's coins and kept in the user's withdrawal list.
 */
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.required;

final class WalletEndpoints {

    /** Withdraw amounts in fen; the first may be taken once per user. */
    static final int[] AMOUNTS = {30, 100, 500, 1000, 3000, 5000};
    static final int COINS_PER_FEN = 100;

    /** One recorded withdrawal. */
    static final class Withdrawal {
        final int amount;
        final String day = LocalDate.now().toString();
        final String paymentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        Withdrawal(int amount) {
            this.amount = amount;
        }
    }

    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("wallet/getWalletData", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int cash = 0;
            for (Withdrawal w : withdrawals(user)) {
                cash += w.amount;
            }
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("goldcoinNumber", user.goldcoinNumber);
            wallet.put("cashAmount", cash);
            wallet.put("accumulatedGoldcoinNumber", user.accumulatedGoldcoinNumber);
            return wallet;
        });

        server.post("wallet/withdraw", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int amount = Integer.parseInt(required(body, "amount"));
            if (!offered(user, amount)) {
                throw new BackendServer.Fail("400", "提现金额无效");
            }
            List<Withdrawal> done = withdrawals(user);
            for (Withdrawal w : done) {
                if (w.day.equals(LocalDate.now().toString())) {
                    throw new BackendServer.Fail("400", "今日已提现，请明日再来");
                }
            }
            if (user.goldcoinNumber < amount * COINS_PER_FEN) {
                throw new BackendServer.Fail("4001", "金币不足");
            }
            store.addCoins(user, -amount * COINS_PER_FEN, "提现");
            Withdrawal withdrawal = new Withdrawal(amount);
            done.add(withdrawal);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("amount", amount);
            reply.put("paymentTime", withdrawal.paymentTime);
            reply.put("goldcoinNumber", user.goldcoinNumber);
            reply.put("once", amount == AMOUNTS[0]);
            return reply;
        });
    }

    /** The withdraw amounts as user/getNewReward lists them: status 1 = may be chosen. */
    static List<Map<String, Object>> amounts(Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < AMOUNTS.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("amount", AMOUNTS[i]);
            item.put("price", AMOUNTS[i] * COINS_PER_FEN);
            item.put("status", offered(user, AMOUNTS[i]) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private static boolean offered(Store.User user, int amount) {
        boolean listed = false;
        for (int a : AMOUNTS) {
            listed |= a == amount;
        }
        if (listed && amount == AMOUNTS[0]) {
            for (Withdrawal w : withdrawals(user)) {
                if (w.amount == amount) {
                    return false;
                }
            }
        }
        return listed;
    }

    @SuppressWarnings("unchecked")
    static List<Withdrawal> withdrawals(Store.User user) {
        synchronized (user.extra) {
            Object list = user.extra.get("withdrawals");
            if (list == null) {
                list = new ArrayList<Withdrawal>();
                user.extra.put("withdrawals", list);
            }
            return (List<Withdrawal>) list;
        }
    }
}
