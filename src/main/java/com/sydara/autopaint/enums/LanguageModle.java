/*
 * Plain named constants with no integer codes attached.
 */
package com.sydara.autopaint.enums;


public enum LanguageModle {
    Tint,
    Driver,
    User,
    DACC,
    Network,
    Periphery,
    Label,
    Language,
    RepairTool,
    AppUpdate
}
