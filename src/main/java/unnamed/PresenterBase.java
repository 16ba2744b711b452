package unnamed;

import android.content.Context;

/**
 * Base of the screens' presenters: holds the context and the view, and follows the activity's
 * resume, pause and destroy. After destroy, isDestory is true and answers no longer reach the view.
 */
public abstract class PresenterBase<V> {

    protected Context mContext;
    protected V mView;
    protected boolean isDestory;

    public PresenterBase(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        isDestory = true;
    }
}
