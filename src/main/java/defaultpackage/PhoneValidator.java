package defaultpackage;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number: 11 digits starting with 13..19.
 */
public final class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
