/*
 * Bundles brand, product, colour code and formula version with page number, page size, shop id and
 * id as public Serializable fields.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class UserCommentReust  implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Brand;
    public String Product;
    public String ColorCode;
    public String FormulaVersionDate;
    public String PageNumber;
    public int PageSize;
    public int ShopId;
    public String Id;
}
