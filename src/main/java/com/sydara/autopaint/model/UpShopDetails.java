/*
 * Holds a shop's code, machine code, name, address, contacts, email and two phone numbers as
 * Serializable String properties, each null until its setter runs.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class UpShopDetails  implements Serializable {
    /**
     * Kept at 1 so Java-serialized copies stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String ShopCode;
    private String MachineCode;
    private String ShopName;
    private String ShopAddress;
    private String ShopContracts;
    private String Email;
    private String Telephone;
    private String Phone;

    public String getShopCode() {
        return ShopCode;
    }

    /**
     * The parameter shares the field's name and shadows it, so the this. prefix is what reaches
     * the field; without it the value would be dropped and the field would stay null. The other
     * setters rely on the same prefix.
     */
    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String MachineCode) {
        this.MachineCode = MachineCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public String getShopContracts() {
        return ShopContracts;
    }

    public void setShopContracts(String ShopContracts) {
        this.ShopContracts = ShopContracts;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }
}
