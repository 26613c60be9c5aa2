package data;

import com.valtaza.ixvadex.lib.base.IrConst;

/**
 * Static state shared by screens: the brand index letters, and the cast receiver the app is connected to.
 */
public class LetterData {
    public static String[] letters = IrConst.LETTERS;
    public static String connectName = "";
    public static boolean isConnect;
    public static boolean isBound;
}
