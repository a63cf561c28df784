/*
 * Holds a single Invoice string, filled through its setter; the class has no getter.
 */
package com.lorderel.api.data.TalentPost;

public class CheckTaxIDPost {
    private String Invoice;

    public void setInvoice(String invoice) {
        this.Invoice = invoice;
    }
}
