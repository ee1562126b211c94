/*
 * Holds one key with its list of string values as public fields.
 */
package com.sydara.autopaint.model;

import java.util.List;

public class QRCodeTypeAndQRCodeBean {
    public String key;
    public List<String> value;
}
