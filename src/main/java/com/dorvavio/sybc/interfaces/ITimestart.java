/*
 * Declares a single no-argument callback, endTime, for implementers to receive.
 */
package com.dorvavio.sybc.interfaces;

public interface ITimestart {
    void endTime();
}
