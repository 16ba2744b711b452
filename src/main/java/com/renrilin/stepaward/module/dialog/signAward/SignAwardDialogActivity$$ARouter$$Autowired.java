/*
 * Fills the target activity's autowired field from its launching intent: inject looks up a
 * serialization service through the router, then copies one string extra into the activity's
 * signInDataJson field.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;

public class SignAwardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignAwardDialogActivity substitute = (SignAwardDialogActivity)target;
    // The extra key is decoded at runtime; if the intent lacks that extra, the field is left null.
    substitute.signInDataJson = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
