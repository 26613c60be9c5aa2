package flc.ast.activity;

/**
 * The cast state handed on by the picker screens (3: audio).
 */
public class ProActivity {
    public static int proStatus;
}
