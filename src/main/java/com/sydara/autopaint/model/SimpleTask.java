/*
 * Swatch card task: MBAID, task name, card name and RGB string.
 */
package com.sydara.autopaint.model;

/**
 * 花卡实体
 */
public class SimpleTask {
    public int MBAID;

    public String taskName;
    public String simpleName;

    public String RGB;
}
