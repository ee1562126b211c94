/*
 * Holds one document entry's URL, name, operation, type, size and index, with no logic.
 */
package com.sydara.autopaint.model;

/**
 * 描述:对应服务器的文档结构
 */
public class DocFile
{
    public String DownFileUrl;
    public String FileName;
    public String FileOperate;
    public String FileType;
    public int FileSize;
    public int Index;
}
