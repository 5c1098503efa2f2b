package com.dorvavio.sybc.beans;

/**
 * One row of MassreAdapter. It carries no fields yet.
 */
public class MassreData {
}
