/*
 * Serializable pair of the current FormulaSystem and a version string, both public fields with no
 * logic.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class DatabaseInformation implements Serializable
{
    private static final long serialVersionUID = 7769155512107664148L;
    //配方体系
    public FormulaSystem CurrentFormulaSystem;
    //配方库版本
    public String CurrentDatabaseVersion;
}
