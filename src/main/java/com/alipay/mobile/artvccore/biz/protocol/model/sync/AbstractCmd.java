/*
 * Base for command models; subclasses pick opcmd in init, and seiralToJSON writes the object with
 * fastjson.
 */
package com.alipay.mobile.artvccore.biz.protocol.model.sync;

import com.alibaba.fastjson.JSON;

public abstract class AbstractCmd {

    /**
     * init runs before subclass field initializers, so it should only set opcmd.
     */
    public AbstractCmd(){
        init();
    }

    public int opcmd;

    public abstract void init();
    public int getOpcmd() {
        return opcmd;
    }

    public String seiralToJSON() {
        return JSON.toJSONString(this);
    }

    public void setOpcmd(int opcmd) {
        this.opcmd = opcmd;
    }
}
