/*
 * Serializable paging request: int shop id, page number as text, int page size.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class MyComment implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ShopId;     // 店铺Id

    public String PageNumber;     // 页码

    public int PageSize;     // 页面数
}
