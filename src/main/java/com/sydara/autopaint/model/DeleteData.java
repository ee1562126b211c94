package com.sydara.autopaint.model;

/**
 * Both values are plain strings, and nothing here validates them.
 */
public class DeleteData
{
    // 表
    public String TableName;
    // 删除数据的条件（key AND key1 OR key2),单条数据可传值 1
    public String DataId;
}
