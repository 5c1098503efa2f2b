/*
 * Declares one callback taking an int, held statically by PEndTebSwitch.
 */
package com.dorvavio.sybc.interfaces;

public interface IEndTebSwitch {
    void switchs(int p);
}
