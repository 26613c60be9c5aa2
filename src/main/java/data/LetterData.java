package data;

/**
 * Static state shared by screens: the brand index letters, and the cast receiver the app is connected to.
 */
public class LetterData {
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public static String connectName = "";
    public static boolean isConnect;
    public static boolean isBound;
}
