package renderer;

/**
 * Draws a RenderView's frames.
 */
public interface GLRenderer {
}
