/*
 * Sets PasswordSetUpActivity.enterType from the launching intent's "EnterType" string extra when
 * ARouter.inject is called on that activity.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PasswordSetUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswordSetUpActivity substitute = (PasswordSetUpActivity)target;
    // If the extra is absent, getStringExtra gives null.
    substitute.enterType = substitute.getIntent().getStringExtra("EnterType");
  }
}
