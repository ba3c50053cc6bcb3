package defaultpackage;

/**
 * Hidden strings of the app. Their encoded text is not decoded here: decode returns what it is
 * given.
 */
public class StringCipher {

    public static String decode(String encoded) {
        return encoded;
    }
}
