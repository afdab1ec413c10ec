package com.belvodex.activity.shangjia.adapter;

/**
 * Rows of the merchant's rebated points, in the same shape as the pending ones.
 */
public class SJYFJFAdapter extends SJWFJFAdapter {
}
