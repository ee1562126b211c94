/*
 * Public-field record for one drop-down entry; it has no behavior, so callers fill and read each
 * field directly.
 */
package com.sydara.autopaint.model;

public class DropDownEntities {
    public int id;  //编号
    public String rawdate;
    public String AutoShow;
    public String describes;  //描述
    public int sum;   //数量（计数）
}
