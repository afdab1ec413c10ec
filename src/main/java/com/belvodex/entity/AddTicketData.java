/*
 * Carries nine text values for one ticket entry in a plain Serializable bean. Each setter stores
 * its argument as given, with no checks, so null or empty values pass through unchanged.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class AddTicketData implements Serializable {

    /**
     * All nine fields start null. price is text, so a caller must parse it before doing arithmetic
     * with it.
     */
    private String typesOf,name,Document,numbering,Document2,typesOf2,zuoci,zuoci2,price;

    public String getTypesOf() {
        return typesOf;
    }

    public void setTypesOf(String typesOf) {
        this.typesOf = typesOf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocument() {
        return Document;
    }

    /**
     * The parameter is document in lower case and the field is Document, so this assignment
     * reaches the field without this. setDocument2 works the same way.
     */
    public void setDocument(String document) {
        Document = document;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public String getDocument2() {
        return Document2;
    }

    public void setDocument2(String document2) {
        Document2 = document2;
    }

    public String getTypesOf2() {
        return typesOf2;
    }

    public void setTypesOf2(String typesOf2) {
        this.typesOf2 = typesOf2;
    }

    public String getZuoci() {
        return zuoci;
    }

    public void setZuoci(String zuoci) {
        this.zuoci = zuoci;
    }

    public String getZuoci2() {
        return zuoci2;
    }

    public void setZuoci2(String zuoci2) {
        this.zuoci2 = zuoci2;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
