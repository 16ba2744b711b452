package com.renrilin.stepaward.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.PresenterBase;

/**
 * Base of the app's pages: content view, ARouter injection of the @Autowired fields, presenter,
 * then initView. The presenter follows the page's resume, pause and destroy.
 */
public abstract class BaseSimpleActivity extends Activity {

    protected Activity mActivity;
    protected PresenterBase mPresenter;
    protected boolean isDestroy;

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract PresenterBase providePresenter();

    /** Whether the page opens and closes without a transition animation. */
    protected boolean isPendingTransition() {
        return false;
    }

    /** Whether the page draws under a translucent status bar. */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentViewId());
        ARouter.getInstance().inject(this);
        mPresenter = providePresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
    }
}
