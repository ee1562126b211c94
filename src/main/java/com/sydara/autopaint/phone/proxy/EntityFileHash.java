/*
 * Mutable record for one file to check during sync: the owning client name, the relative path, its
 * MD5 text, the server version, the folder name and a numeric server id. Getters and setters only
 * store and return values. Strings start as null and FileServerID starts as 0.
 */
package com.sydara.autopaint.phone.proxy;

public class EntityFileHash {


	/**
	 * 标准配方所属的附件题目，Links中格式为：已格式化过的英文字符串，如：an-yin-cai
	 * 客户端本身会需要根据该字段的值进行解析
	 */
	private String ClientName;

	/**
	 * 标准配方在本地存储的路径及文件名，格式为：【文件夹名\文件名.扩展名】，如：CustomAutosubstrate\Aston Martin #1.xml
	 */
	private String FilePath;

	/**
	 * 标准配方在本地存储的文件MD5哈希值，如：87610e4bed9fcf804ec84c20d02a65a1
	 */
	private String FileHash;

	/**
	 * 标准配方当前在服务端的版本，如：1.0.0.0,以Links表中的Version数据为准(同一组表数据中，此字段值应相同，
	 * 该版本号用于辅助客户端判断是否需要同步标准配方，因为客户端可能同步失败，但在同步成功后会根据此字段值更新本地的标准配方版本号，
	 * 从而客户端可以根据标准配方版本号决定是否需要进行同步。
	 */
	private String FileVersion;

	/**
	 * 标准配方在本地存储的文件夹名，格式为：【文件夹名】，如：CustomAutosubstrate
	 */
	private String DirName;

	/**
	 * The only numeric field. It stays 0 until set, so a real id of 0 looks the same as an unset
	 * one.
	 */
	private int FileServerID;

	/**
	 * 标准配方所属的附件题目，Links中格式为：已格式化过的英文字符串，如：an-yin-cai
	 * 客户端本身会需要根据该字段的值进行解析
	 */
	public String getClientName() {
		return ClientName;
	}

	public void setClientName(String value) {
		this.ClientName = value;
	}

	/**
	 * 标准配方在本地存储的路径及文件名，格式为：【文件夹名\文件名.扩展名】，如：CustomAutosubstrate\Aston Martin #1.xml
	 */
	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String value) {
		this.FilePath = value;
	}

	/**
	 * 标准配方在本地存储的文件MD5哈希值，如：87610e4bed9fcf804ec84c20d02a65a1
	 */
	public String getFileHash() {
		return FileHash;
	}

	public void setFileHash(String value) {
		this.FileHash = value;
	}

	/**
	 * 标准配方当前在服务端的版本，如：1.0.0.0,以Links表中的Version数据为准(同一组表数据中，此字段值应相同，
	 * 该版本号用于辅助客户端判断是否需要同步标准配方，因为客户端可能同步失败，但在同步成功后会根据此字段值更新本地的标准配方版本号，
	 * 从而客户端可以根据标准配方版本号决定是否需要进行同步。
	 */
	public String getFileVersion() {
		return FileVersion;
	}

	public void setFileVersion(String value) {
		this.FileVersion = value;
	}

	/**
	 * 标准配方在本地存储的文件夹名，格式为：【文件夹名】，如：CustomAutosubstrate
	 */
	public String getDirName() {
		return DirName;
	}

	public void setDirName(String value) {
		this.DirName = value;
	}

	/**
	 * Returns the stored int as set, with no range check.
	 */
	public int getFileServerID() {
		return FileServerID;
	}

	public void setFileServerID(int value) {
		this.FileServerID = value;
	}
}
