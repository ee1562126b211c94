/*
 * ORMLite entity for the Shop table, keyed by a caller-supplied ShopId, with name, code, parent
 * id, address and contact columns. Every column name is set explicitly, and two differ from their
 * Java fields, so raw queries must use the column names. Both dates stay as plain strings with no
 * conversion, unlike the Date accessors in Region.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 服务器接口一般指维修企业
 * Shop - 业务代码
 */

@DatabaseTable(tableName = "Shop")
public class Shop extends BaseDaoEnabled<Shop, Integer> {
    /**
     * id = true makes ShopId the primary key; it is not generated, so it must be set before
     * creating the row.
     */
    @DatabaseField( columnName = "ShopId" ,id = true)
    private int ShopId;
    @DatabaseField( columnName = "ShopName")
    private String ShopName;
    @DatabaseField( columnName = "ShopCode")
    private String ShopCode;
    @DatabaseField( columnName = "ParentId")
    private int ParentId;
    @DatabaseField( columnName = "Address")
    private String Address;
    @DatabaseField( columnName = "ZipCode")
    private String ZipCode;
    @DatabaseField( columnName = "Contact")
    private String Contact;
    @DatabaseField( columnName = "Phone")
    private String Phone;
    /**
     * Java field CreatedDate maps to column "CreateTime", and SystemDate below maps to
     * "ModfiyTime"; column-based queries must use those strings.
     */
    @DatabaseField( columnName = "CreateTime")
    private String CreatedDate;
    @DatabaseField( columnName = "ModfiyTime")
    private String SystemDate;

    /**
     * ORMLite builds Shop rows through this no-argument constructor.
     */
    public Shop() {
        super();
    }

    /**
     * Fills every column in one call; the two date arguments are stored as given, with no parsing
     * or formatting.
     */
    public Shop(int shopId, String shopName, String shopCode, int parentId, String address, String zipCode, String contact, String phone, String createdDate, String systemDate) {
        ShopId = shopId;
        ShopName = shopName;
        ShopCode = shopCode;
        ParentId = parentId;
        Address = address;
        ZipCode = zipCode;
        Contact = contact;
        Phone = phone;
        CreatedDate = createdDate;
        SystemDate = systemDate;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Returns the raw stored text; callers needing a Date must parse it themselves, unlike
     * Region's getters.
     */
    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getSystemDate() {
        return SystemDate;
    }

    public void setSystemDate(String systemDate) {
        SystemDate = systemDate;
    }

}
