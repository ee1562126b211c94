/*
 * Swatch card entry per its comments: name, BMAID identifier and reference RGB string.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class Simple implements Serializable {

    /**
     * 花卡名称
     */
    public String SimpleName;
    /**
     * 花卡标识
     */
    public int BMAID;

    /**
     * 花卡参考色RGB值
     */
    public String RGB;
}
