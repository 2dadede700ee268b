/*
 * Callback contract with a single no-argument method, signalling that a drawing has changed.
 */
package background.eraser.remove.image.interfaces;

public interface OnDrawChangedListener {
    void onDrawChanged();
}
