package unnamed;

import com.xm.ark.privacyAgreement.PrivacyCallback;

/**
 * The launch flow: with the privacy agreement given the ad loads and the result is true at once;
 * otherwise the privacy dialog asks, the answer is kept, and it becomes the result.
 */
public abstract class AdHandler {

    public abstract void loadAd();

    public abstract void onResult(boolean result);

    public abstract void showDialog(PrivacyCallback callback);

    public abstract boolean checkPrivacy();

    public void start() {
        if (checkPrivacy()) {
            loadAd();
            onResult(true);
            return;
        }
        showDialog(agree -> {
            PrivacyHelper.instance().config().setAgreed(agree);
            if (agree) {
                loadAd();
            }
            onResult(agree);
        });
    }
}
