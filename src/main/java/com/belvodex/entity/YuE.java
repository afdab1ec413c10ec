package com.belvodex.entity;

/**
 * A balance (txmx) row. No caller reads a field yet.
 */
public class YuE {
}
