/*
 * Static mutable fields: name and code start empty and picked starts false.
 */
package com.belvodex.utils;

/**
 * 数据存储
 */
public class Data {

    public static String name = "";
    public static String code = "";
    public static  boolean picked = false;
}
