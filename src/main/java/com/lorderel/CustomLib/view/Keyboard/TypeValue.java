package com.lorderel.CustomLib.view.Keyboard;

/**
 * A salary type code with the hint the keyboard shows for it.
 */
public class TypeValue {
    private final int type;
    private final String stHint;

    public TypeValue(int type, String stHint) {
        this.type = type;
        this.stHint = stHint;
    }

    public int getType() {
        return type;
    }

    public String getStHint() {
        return stHint;
    }
}
