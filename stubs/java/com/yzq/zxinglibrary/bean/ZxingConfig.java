// Stand-in for the yzq scanner settings (com.yzq.zxinglibrary.bean.ZxingConfig).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    public boolean showbottomLayout = true;
    public boolean playBeep = true;
    public boolean shake = true;
    public boolean showFlashLight = true;

    public void setShowbottomLayout(boolean show) {
        showbottomLayout = show;
    }

    public void setPlayBeep(boolean beep) {
        playBeep = beep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setShowFlashLight(boolean show) {
        showFlashLight = show;
    }
}
