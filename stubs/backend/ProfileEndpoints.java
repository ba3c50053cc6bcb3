/*
 * Part of the backend stand-in (see BackendServer): the profile. Binding a phone: user/sendMessage
 * makes a verification code for the phone and "sends" it (no SMS gateway here: it is printed and
 * kept with the user, extra "sms.phone" / "sms.code"); user/boundPhone binds that phone when the
 * code sent back matches. user/updateName changes the user's name.
 */
package backend;

import java.security.SecureRandom;

import static backend.BackendServer.required;

final class ProfileEndpoints {

    static final String SMS_PHONE = "sms.phone";
    static final String SMS_CODE = "sms.code";

    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
        server.post("user/sendMessage", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            String phone = required(body, "phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new BackendServer.Fail("400", "手机号格式错误");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            user.extra.put(SMS_PHONE, phone);
            user.extra.put(SMS_CODE, code);
            System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
            return "ok";
        });
        server.post("user/boundPhone", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            Object sent = user.extra.get(SMS_CODE);
            if (sent == null) {
                throw new BackendServer.Fail("400", "请先获取验证码");
            }
            if (!sent.equals(required(body, "code"))) {
                throw new BackendServer.Fail("400", "验证码错误");
            }
            user.phone = (String) user.extra.remove(SMS_PHONE);
            user.extra.remove(SMS_CODE);
            return "ok";
        });
        server.post("user/updateName", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            String name = required(body, "name").trim();
            if (name.isEmpty()) {
                throw new BackendServer.Fail("400", "昵称不能为空");
            }
            user.name = name;
            return "ok";
        });
    }
}
