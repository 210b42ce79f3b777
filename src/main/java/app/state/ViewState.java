/*
 * Pairs a view with a mutable checked flag and an icon resource id.
 */
package app.state;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

// 定义一个视图的状态信息
public final class ViewState {
    @NonNull
    public final View view;
    public boolean checked = false;
    @IdRes
    public int iconResId = 0;
    public ViewState(StatefulView view) {
        // Throws ClassCastException when the argument is not also a View.
        this.view = (View) view;
    }
}
