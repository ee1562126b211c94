/*
 * Carries a client's formula-sync payload for a SOAP call: client name, ticket and id, a list of
 * data strings, lists of entity hashes for formulas to delete and for current formulas, and a shop
 * id. Besides plain getters and setters, it implements ksoap2's index-based property protocol. In
 * that protocol getPropertyCount, getPropertyInfo, getProperty and setProperty all address the
 * same seven fields by indexes 0 to 6, in one fixed order. Adding or reordering a field means
 * changing all four methods together, or names and values will be paired wrongly.
 */
package com.sydara.autopaint.server.model;

import com.sydara.autopaint.model.BaseObject;
import com.sydara.autopaint.model.EntityHash;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

public class FormulaDataInfo extends BaseObject implements Serializable {
    /**
     * Fixed serial version, so Java serialization of this class stays compatible across builds as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -3358007691873150782L;
    private String ClientName;
    private String ClientTicket;
    private String ClientId;
    private List<String> ClientDataBytes;
    private List<EntityHash> DeleteFormulaCollection;
    private List<EntityHash> FormulaHashCollection;

    private String ShopId;

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientTicket() {
        return ClientTicket;
    }

    public void setClientTicket(String clientTicket) {
        ClientTicket = clientTicket;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public List<String> getClientDataBytes() {
        return ClientDataBytes;
    }

    public void setClientDataBytes(List<String> clientDataBytes) {
        ClientDataBytes = clientDataBytes;
    }

    public List<EntityHash> getDeleteFormulaCollection() {
        return DeleteFormulaCollection;
    }

    public void setDeleteFormulaCollection(
            List<EntityHash> deleteFormulaCollection) {
        DeleteFormulaCollection = deleteFormulaCollection;
    }

    public List<EntityHash> getFormulaHashCollection() {
        return FormulaHashCollection;
    }

    public void setFormulaHashCollection(List<EntityHash> formulaHashCollection) {
        FormulaHashCollection = formulaHashCollection;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    @Override
    public Object getProperty(int i) {
        // Index order here must match getPropertyInfo and setProperty; any index outside 0 to 6
        // yields null.
        switch (i) {
            case 0:
                return ClientName;
            case 1:
                return ClientTicket;
            case 2:
                return ClientId;
            case 3:
                return ClientDataBytes;
            case 4:
                return DeleteFormulaCollection;
            case 5:
                return FormulaHashCollection;
            case 6:
                return ShopId;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled in the other three methods; ksoap2 walks indexes
        // from 0 up to this count minus one.
        return 7;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The namespace is set before the switch, so it is applied for every index. An
        // out-of-range index leaves name and type as the caller passed them.
        propertyInfo.namespace = "http://schemas.datacontract.org/2004/07/SydaRa.AndroidWCF";
        switch (i) {
            case 0:
                propertyInfo.name = "ClientName";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                propertyInfo.name = "ClientTicket";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                propertyInfo.name = "ClientId";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                propertyInfo.name = "ClientDataBytes";
                // The three list fields are declared with ksoap2's vector type, so each is handled
                // as a sequence of elements rather than a single value.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 4:
                propertyInfo.name = "DeleteFormulaCollection";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 5:
                propertyInfo.name = "FormulaHashCollection";
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                break;
            case 6:
                propertyInfo.name = "ShopId";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // String fields are filled with o.toString(), so a null value throws NullPointerException.
        // The list cases cast without checking element types, so a value that is not a List throws
        // ClassCastException here. Indexes outside 0 to 6 are ignored.
        switch (i) {
            case 0:
                ClientName = o.toString();
                break;
            case 1:
                ClientTicket = o.toString();
                break;
            case 2:
                ClientId = o.toString();
                break;
            case 3:
                ClientDataBytes = (List<String>) o;
                break;
            case 4:
                DeleteFormulaCollection = (List<EntityHash>) o;
                break;
            case 5:
                FormulaHashCollection = (List<EntityHash>) o;
                break;
            case 6:
                ShopId = o.toString();
                break;
        }
    }
}
