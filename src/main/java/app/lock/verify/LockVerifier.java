/*
 * Supplies a hint, the keypad shuffle choice and input checks; numeric is true for PINs, false for
 * encoded patterns.
 */
package app.lock.verify;

public interface LockVerifier {
    CharSequence getHint();

    boolean shouldShuffle();

    boolean verify(String input, boolean numeric);
}
