/*
 * Runs the sign-in dialog's server calls through SignInDialogNetModel and sends each result either
 * to the attached ISignInView or to a listener supplied by the caller. A flag kept in SpUtils
 * records whether the first sign-in has already happened. Callbacks that touch the view first
 * check mView for null and isDestory, so a presenter built with no view still runs requests and
 * simply skips the view updates. A successful postSignIn calls loadSignInInfo, which posts the
 * fresh SignInBean on the default EventBus before the view check, so other subscribers are updated
 * even when no view is attached.
 */
package com.renrilin.stepaward.module.dialog.sign;

import android.content.Context;

import com.renrilin.stepaward.business.utils.SpUtils;
import com.telravik.tool.network.response.IResponse;
import com.book.step.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PresenterBase;

public class SignInDialogPresenter extends PresenterBase<ISignInView> {

    private static final String TAG = StringDecoder.decode("");

    public static final int REQUEST_CODE_RAIN = 123;
    public static final String KEY_IS_FIRST_SIGN_IN = StringDecoder.decode("");

    public SignInDialogPresenter(Context context, ISignInView iSignInView) {
        super(context, iSignInView);
    }

    /**
     * Takes the application context and a null view, so every view-bound callback returns early.
     * Only the EventBus post and the listener-based methods have an effect with this presenter.
     */
    public SignInDialogPresenter(Context context) {
        super(context.getApplicationContext(), null);
    }

    /**
     * Returns true when nothing is stored yet. After setFirstSignIn stores false, no method in
     * this class sets it back to true.
     */
    public boolean isFirstSignIn() {
        return SpUtils.getBoolean(KEY_IS_FIRST_SIGN_IN, true);
    }

    public void setFirstSignIn() {
        SpUtils.putBoolean(KEY_IS_FIRST_SIGN_IN, false);
    }

    /**
     * 请求签到信息
     */
    public void loadSignInInfo() {
        SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>() {
            @Override
            public void onSuccess(SignInBean data) {
                // The post comes before the view check, so subscribers get the data even after the
                // view is destroyed or when none was ever attached.
                EventBus.getDefault().post(data);
                if (mView == null || isDestory) {
                    return;
                }
                mView.signInData(data);

            }

            @Override
            public void onFailure(String errno, String msg) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.signInDataFail();

            }
        });
    }

    /**
     * 获取关闭按钮是否有效
     */
    public void reqCloseIconAb() {
        SignInDialogNetModel.reqCloseIconAb(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The body is read as JSON through toString. The close icon is set only when the
                // key is present, so a missing key leaves the view as it is. A parse error is
                // printed and otherwise ignored.
                if (data != null && mView != null && !isDestory) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        if (jsonObject.has(StringDecoder.decode(""))) {
                            mView.setCloseIcon(jsonObject.optBoolean(StringDecoder.decode("")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // A failure is ignored, and the close icon keeps its current state.
            @Override
            public void onFailure(String errno, String msg) {
            }
        });
    }

    /**
     * 签到
     *
     * @param listener    签到接口返回的监听器
     */
    public void postSignIn(int signInDay, ICommonRequestListener<SignInResultBean> listener) {

        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""), signInDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing checks the view before the listener is called, so the listener fires even after
        // destroy and must not be null. On success the sign-in info is reloaded, which refreshes
        // the view and reposts on the EventBus.
        SignInDialogNetModel.postSignIn(signInDay, new IResponse<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean data) {
                listener.onSuccess(data);
                loadSignInInfo();

            }

            @Override
            public void onFailure(String errno, String msg) {
                listener.onFail(msg);

            }
        });
    }

    /**
     * 打开红包奖励
     *
     * @param listener    接口返回的监听器
     */
    public void openRedPacketReward(int redPacketId, ICommonRequestListener<RedPacketRewardBean> listener) {
        // Passes the response straight through. On failure the errno is dropped and only msg
        // reaches onFail.
        SignInDialogNetModel.openRedPacketReward(redPacketId, new IResponse<RedPacketRewardBean>() {
            @Override
            public void onSuccess(RedPacketRewardBean data) {
                listener.onSuccess(data);

            }

            @Override
            public void onFailure(String errno, String msg) {
                listener.onFail(msg);

            }
        });
    }


    /**
     * 请求签到双倍奖励
     */
    public void loadDoubleAwardInfo() {
        // Only whether the call succeeded or failed is reported. The response body is never read.
        SignInDialogNetModel.signInDouble(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.doubleSuccess();

            }

            @Override
            public void onFailure(String errno, String msg) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.doubleFail();

            }
        });
    }

    /**
     * These lifecycle hooks are empty, so nothing here sets isDestory or cancels requests already
     * in flight.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}
