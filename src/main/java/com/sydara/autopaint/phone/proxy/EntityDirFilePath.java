/*
 * Mutable record naming a folder and a file that must exist locally, together with an identifier,
 * the client data set type and the file kind. Every property is a plain String with a getter and a
 * setter, and none of them checks its input.
 */
package com.sydara.autopaint.phone.proxy;

/** 
* @ClassName: EntityDirFilePath
* @Description: 需要创建文件夹的文件信息
*  
*/
public class EntityDirFilePath {

	/**
	 * Starts as null like every other field here until its setter is called.
	 */
	private String ID;

	/**
	 * 标准配方在本地存储的文件夹名，格式为：【文件夹名】，如：CustomAutosubstrate
	 */
	private String DirectoryPath;

	/**
	 * 标准配方在本地存储的文件名，格式为：【文件名】，如：Aston Martin #1.xml
	 */
	private String FileName;

	/**
	 * 标准配方在本地存储的客户端数据集类型 ，格式为：Customize、NoCustomize,所有的客户端数据集类型解释为客户端数据的规范，
	 * 服务端请遵循该规范提供数据。
	 */
	private String ClientType;

	/**
	 * 标准配方在本地存储的文件类型，格式为：xml、txt、bmp、jpg,所有的类型统一使用文件扩展名，
	 */
	private String Kind;

	public String getID() {
		return ID;
	}

	public void setID(String value) {
		this.ID = value;
	}

	public String getDirectoryPath() {
		return DirectoryPath;
	}

	public void setDirectoryPath(String value) {
		this.DirectoryPath = value;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String value) {
		this.FileName = value;
	}

	public String getClientType() {
		return ClientType;
	}

	public void setClientType(String value) {
		this.ClientType = value;
	}

	public String getKind() {
		return Kind;
	}

	public void setKind(String value) {
		this.Kind = value;
	}

}
