/*
 * Holds one entry built by its constructor, with no setters afterwards.
 */
package com.belvodex.entity;

/**
 * One withdrawal type from the "list" of yetx: key -> [name, introduction, money].
 */
public class YETXData {
    private String id;
    private String typeName;
    private String typeIntruduce;
    /**
     * money is a double, unlike the string amounts elsewhere, so it can be used in arithmetic
     * directly. Binary rounding applies, as in 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double money;

    /**
     * All four values are fixed here; a changed entry needs a new instance.
     */
    public YETXData(String id, String typeName, String typeIntruduce, double money) {
        this.id = id;
        this.typeName = typeName;
        this.typeIntruduce = typeIntruduce;
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeIntruduce() {
        return typeIntruduce;
    }

    public double getMoney() {
        return money;
    }
}
