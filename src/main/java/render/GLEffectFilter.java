package render;

/**
 * An effect applied to a RenderView's frames.
 */
public interface GLEffectFilter {
}
