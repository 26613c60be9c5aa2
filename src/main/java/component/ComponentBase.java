package component;

/**
 * Base of the refresh components.
 */
public interface ComponentBase {
}
