/*
 * Holds one fixed string; firstChar throws when text is empty.
 */
package defaultpackage;

public final class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public char firstChar() {
        return text.charAt(0);
    }

    public String getText() {
        return text;
    }
}
