/*
 * Mutable holder for one string given at construction.
 */
package app.push;

public class TokenHolder {
    public String text;

    public TokenHolder(String text) {
        this.text = text;
    }
}
