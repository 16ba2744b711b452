package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The router service that the tool module starts and tells the app's state.
 */
public interface RouterService extends IProvider {

    void notifyState(Application application, boolean alive);
}
