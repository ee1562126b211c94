/*
 * Scan record sent from client to server; Plate starts at 1 unless changed.
 */
package com.sydara.autopaint.model;

//仅仅用于客户端上传信息到服务端记录扫码
public class ScanCountUpLoad {
	public int ShopId;
	public String InnerColorCode;
	public String StandardCode;
	public String Product;
	public String QRCode;
	public String Auto;
	public String AutoFac;
	public String Brand;
	public String FormulaVersion;
	public int Plate = 1;
}
