/*
 * Serializable record pairing an entity category and id with a hash code and an integer user code;
 * it only holds data.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

/**
 * 描述:对应更改表的HASH值
 */
public class EntityHash implements Serializable{

    private static final long serialVersionUID = 1183114570718059798L;

    public String EntityCategoryName;

    public String EntityHashCode;

    public String EntityId;

    public int UserUniqueCode;
}
