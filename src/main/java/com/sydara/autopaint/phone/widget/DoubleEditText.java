/*
 * An edit field that filters typing so the text stays a number with at most one decimal separator,
 * a leading minus only, and the separator of the current language from LanguageLocal. Each change
 * is checked in onTextChanged; a bad character is handled by setting the text again without its
 * last character, whatever the cursor position was. That setText call triggers onTextChanged
 * again, so the check repeats on the shorter text until it passes. The setText override reloads
 * the separator, and countStr counts separators through the shared tempIndex field.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sydara.autopaint.common.LanguageLocal;

public class DoubleEditText extends AppCompatEditText {

    /**
     * Set to true by every setText call, including the corrections made while filtering.
     */
    boolean success = false;
    boolean error = false;
    /**
     * Running total for countStr; it must be 0 before each count, because the recursion adds to it
     * instead of returning partial sums.
     */
    int tempIndex = 0;
    int length = 0;
    //当前语言使用的小数点符号
    private String currentDecimalSeparator = null;

    public DoubleEditText(Context context) {
        super(context);
        currentDecimalSeparator = LanguageLocal.GetCurrentDot();
    }

    public DoubleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentDecimalSeparator = LanguageLocal.GetCurrentDot();
    }

    public DoubleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentDecimalSeparator = LanguageLocal.GetCurrentDot();
    }


    //输入框内容改变做的操作
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (!text.equals("")) {//文本非空
            if (text.length() > 0) {//长度不为零
                // A number may not begin with a separator, so such text is cleared entirely
                // instead of trimmed.
                if (text.toString().startsWith(",") || text.toString().startsWith(".")) {
                    //控制首位为.或,时
                    setText("");
                    return;
                }

                // A minus sign is allowed only at index 0: "1-" has indexOf 1 and becomes "1", and
                // "--" has indexOf 0 but lastIndexOf 1 and becomes "-", while "-5" passes.
                if (text.toString().indexOf(String.valueOf('-')) > 0 || text.toString().lastIndexOf(String.valueOf('-')) > 0) {
                    //负号只能出现在第一位
                    String str = text.toString(); // 删除最后一个字符
                    String s = str.substring(0, str.length() - 1);
                    setText(s);
                    invalidate();
                    setSelection(s.length());//设置当前EditText的光标到字符串末端
                    return;
                }

                // onTextChanged can run before a constructor body has loaded the separator, so it
                // is loaded here on demand.
                if (currentDecimalSeparator == null) {
                    currentDecimalSeparator = LanguageLocal.GetCurrentDot();
                }
                if (currentDecimalSeparator.equals(",")) {
                    // With a comma separator any dot is removed by trimming the last character; if
                    // a dot is not last, for example "3.5" pasted in, the re-entered check trims
                    // again: "3." and then "3".
                    if (text.toString().indexOf(String.valueOf('.')) != -1) {
                        //过滤非法小数点.
                        String str = text.toString(); // 删除最后一个字符
                        String s = str.substring(0, str .length() - 1);

                        try {
                            setText(s);
                            invalidate();
                            setSelection(s.length());//设置当前EditText的光标到字符串末端
                        } catch (Exception e) {
                        }
                        return;
                    }

                    if (text.toString().indexOf(String.valueOf(',')) != -1) {
                        //此时已经输入过小数点，再次输入小数点时删除最后一个字符
                        if (getText().toString().indexOf(String.valueOf(',')) != -1) {
                            //先将小数点数量置0
                            tempIndex = 0;
                            //再统计一次小数点数量
                            if (countStr(text.toString(), ",") > 1) {
                                //只允许一个小数点
                                String str = text.toString(); // 删除最后一个字符
                                String s = str.substring(0, str
                                        .length() - 1);
                                try {
                                    setText(s);
                                    invalidate();
                                    setSelection(s.length());//设置当前EditText的光标到字符串末端
                                } catch (Exception e) {
                                    //出现异常时再删除一个字符
                                    String ss = s.substring(0, s.length() - 1);
                                    try {
                                        setText(ss);
                                        setSelection(ss.length() - 1);
                                    } catch (Exception ee) {

                                    }

                                }

                                return;
                            }
                        }
                    }
                } else {

                    // With a dot separator any comma is trimmed off the end in the same way, one
                    // character per pass.
                    if (text.toString().indexOf(String.valueOf(',')) != -1) {
                        //过滤非法小数点,
                        String str = text.toString(); // 删除最后一个字符
                        String s = str.substring(0, str.length() - 1);
                        try {
                            setText(s);
                            invalidate();
                            setSelection(s.length());//设置当前EditText的光标到字符串末端
                        } catch (Exception e) {
                        }
                        return;
                    }

                    if (text.toString().indexOf(String.valueOf('.')) != -1) {
                        //此时已经输入过小数点，再次输入小数点时删除最后一个字符
                        if (getText().toString().indexOf(String.valueOf('.')) != -1) {
                            //先将小数点数量置0
                            tempIndex = 0;
                            //再统计一次小数点数量
                            if (countStr(text.toString(), ".") > 1) {
                                //只允许一个小数点
                                String str = text.toString(); // 删除最后一个字符
                                String s = str.substring(0, str
                                        .length() - 1);
                                try {
                                    setText(s);
                                    invalidate();
                                    setSelection(s.length());//设置当前EditText的光标到字符串末端
                                } catch (Exception e) {
                                    //出现异常时再删除一个字符
                                    String ss = s.substring(0, s.length() - 1);
                                    try {
                                        setText(ss);
                                        setSelection(ss.length() - 1);
                                    } catch (Exception ee) {

                                    }

                                }

                                return;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Every text change made by code passes through here, including the filter's own corrections,
     * so the separator is reloaded each time the text is replaced.
     */
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        currentDecimalSeparator = LanguageLocal.GetCurrentDot();
        success = true;
    }


    //统计字符串数量
    private int countStr(String text, String sub) {
        // Each call that finds sub adds one to tempIndex and recurses on the text after that
        // match; for "1.2.3" and "." the count reaches 2, and the field total is returned.
        if (text.indexOf(sub) == -1) {
            return 0;
        } else if (text.indexOf(sub) != -1) {
            tempIndex++;
            countStr(text
                    .substring(text.indexOf(sub) + sub.length()), sub);
            return tempIndex;
        }
        return 0;
    }

}
