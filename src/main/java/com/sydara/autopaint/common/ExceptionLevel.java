package com.sydara.autopaint.common;

/**
 * Severity of a reported exception, declared from least to most severe.
 */
public enum ExceptionLevel {
    /// <summary>
    /// 提示信息
    /// </summary>
    Information,
    /// <summary>
    /// 警告信息
    /// </summary>
    Warning,
    /// <summary>
    /// 错误信息
    /// </summary>
    Error
}
