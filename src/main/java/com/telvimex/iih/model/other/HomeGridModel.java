/*
 * Describes one home grid entry: a name, an int res, a Value tag from the enum, and a redDot
 * state. Only the first three are set by the constructor.
 */
package com.telvimex.iih.model.other;

public class HomeGridModel {

    public enum Value {
        QRCODE,
        MYTEAM,
        MYWALLET,
        REEDUCATION,
        MSG
    }

    public String name;
    /**
     * redDot is not a constructor argument, so every new entry shows 0 until setRedDot is called.
     */
    public int redDot = 0; // 小红点状态，默认 0
    public int res;
    public Value value;

    public HomeGridModel(String name, Value value, int res) {
        this.setName(name);
        this.setValue(value);
        this.setRes(res);
    }

    public String getName() {
        return name;
    }

    public int getRedDot() {
        return redDot;
    }

    public int getRes() {
        return res;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
