/*
 * Turns a pattern into a comparable string: each cell becomes row*3 + column, and the bytes are
 * printed with Arrays.toString. For example, cells (0,0), (1,1), (2,2) encode as "[0, 4, 8]". A
 * null list gives an empty string, and an empty list gives "[]".
 */
package app.lock.ui;

import com.ralrazo.applock.page.SecurityPatternView;

import java.util.Arrays;
import java.util.List;

public class PatternCodec {

    public static String encode(List<SecurityPatternView.PatternCell> cells) {
        if (cells == null) {
            return "";
        }
        int size = cells.size();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            SecurityPatternView.PatternCell cell = cells.get(i);
            bytes[i] = (byte) ((cell.getRow() * 3) + cell.getColumn());
        }
        return Arrays.toString(bytes);
    }

    public static boolean matches(List<SecurityPatternView.PatternCell> first, List<SecurityPatternView.PatternCell> second) {
        return encode(first).equals(encode(second));
    }
}
