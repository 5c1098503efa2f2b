/*
 * Gets the raw, unparsed response body of PMember's balance request.
 */
package com.dorvavio.sybc.interfaces;

public interface IMember {
    void getMember(String s);
}
