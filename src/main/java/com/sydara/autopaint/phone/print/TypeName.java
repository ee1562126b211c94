/*
 * Fixed set of item kind names: codes, colorant lists, data fields, shapes, images, prices and
 * text.
 */
package com.sydara.autopaint.phone.print;

public enum TypeName {
	QRCode, BarCode, ColorantBarcodeList, ColorantList, Data, Customer, Shop, DateTime, Ellipse, Image, Line, Price, Rectangle, StaticText
}
