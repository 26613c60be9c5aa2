package style;

/**
 * How a refresh component is laid out while it moves.
 */
public class SpinnerStyle {
}
