package com.sydara.autopaint.model;

import com.sydara.autopaint.enums.FormulaMode;
import com.sydara.autopaint.enums.ImportMode;

import java.util.List;

/**
 * Header of a formula import message (see ModelHelper.GenerateFormulaMessage) and the objects to
 * export with a CustomerFormula.
 */
public class FormulaImportParam {
    public FormulaMode ImportFormulaMode;

    public ImportMode ImportMode;

    public String ImportUserUniqueCode;

    public List<String> UpdateTableNames;

    public List<Object> objectsList;
}
