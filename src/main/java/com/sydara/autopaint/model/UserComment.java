/*
 * Carries one comment record with its id, time, image URLs, shop and vehicle details and formula
 * keys as public Serializable fields.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class UserComment  implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Time;
    public int Id;
    public int FormulaResult;
    public String ImageURL;
    public String PartImageURL;
    public String ShopName;
    /**
     * Holds the shop id as text, unlike the int ShopId in UserCommentReust.
     */
    public String ShopId;
    public String ShopCode;
    public String Contract;
    public String Content;
    public String AutoParts;
    public String Brand;
    public String CarNumber;
    public String ColorCode;
    public String Model;
    public String Product;
    public String FormulaVersionDate;
}
