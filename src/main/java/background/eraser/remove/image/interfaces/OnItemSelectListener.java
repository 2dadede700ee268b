/*
 * Callback contract that reports a click on a view together with its integer position.
 */
package background.eraser.remove.image.interfaces;

import android.view.View;

public interface OnItemSelectListener {
    void onClick(View view, int pos);
}
