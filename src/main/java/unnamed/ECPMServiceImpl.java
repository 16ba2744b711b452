/*
 * Registers under an ARouter path an ECPM service whose init does nothing and whose two getters
 * return the primary and secondary values held by the AppInitializer singleton.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.bucket.AppInitializer;

/**
 * ECPM服务实现类
 */
@Route(path = "/toolecpm/ecpm")
public class ECPMServiceImpl implements ECPMService {

    /**
     * 初始化方法
     * @param context 应用上下文
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getEcpmPrimary() {
        return AppInitializer.getInstance().getPrimaryEcpm();
    }

    @Override
    public String getEcpmSecondary() {
        return AppInitializer.getInstance().getSecondaryEcpm();
    }
}
