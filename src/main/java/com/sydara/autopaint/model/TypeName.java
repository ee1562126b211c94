/*
 * Lists the kinds of element, from codes and text to shapes and images, as enum constants.
 */
package com.sydara.autopaint.model;

public enum TypeName {
	// 二维码，条形码，调色码，色精，数据，公司，店名，时间，圆，图片，线，价格，矩形，静态文本
	
	QRCode,
	BarCode,
	ColorantBarcodeList,
	ColorantList,
	Data,
	Customer,
	Shop,
	DateTime,
	Ellipse,
	Image,
	Line,
	Price,
	Rectangle,
	StaticText;
}
