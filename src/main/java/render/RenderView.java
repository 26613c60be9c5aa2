/*
 * A contract for a view that draws through a GLRenderer and can return a Bitmap snapshot of its
 * output.
 */
package render;

import android.graphics.Bitmap;
import android.view.View;

import renderer.GLRenderer;

public interface RenderView {
    void setGLRenderer(GLRenderer glRenderer);

    void setRenderMode(int renderMode);

    void setGLMVPMatrix(float[] matrix);

    void setGLEffectFilter(GLEffectFilter filter);

    void requestRender();

    Bitmap captureBitmap();

    View getRenderView();
}
