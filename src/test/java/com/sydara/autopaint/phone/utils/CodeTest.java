package com.sydara.autopaint.phone.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * The login and collect screens check the typed text against getCode(), so the text drawn on the
 * captcha bitmap must be that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CodeTest.TextCanvas.class)
public class CodeTest {

    /** Canvas that also keeps the text drawn on it, as a reader of the picture sees it. */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        static final StringBuilder drawn = new StringBuilder();

        @Implementation
        @Override
        protected void drawText(String text, int start, int end, float x, float y, Paint paint) {
            drawn.append(text, start, end);
            super.drawText(text, start, end, x, y, paint);
        }
    }

    @Before
    public void clear() {
        TextCanvas.drawn.setLength(0);
    }

    @Test
    public void eachNewPictureShowsTheCodeThatIsChecked() {
        Code code = Code.getInstance();
        code.createBitmap();
        assertEquals(code.getCode(), TextCanvas.drawn.toString());
        assertEquals(4, code.getCode().length());

        TextCanvas.drawn.setLength(0);
        code.createBitmap();
        assertEquals(code.getCode(), TextCanvas.drawn.toString());
    }

    @Test
    public void collectCaptchaKeepsItsOwnCode() {
        Code.getInstance().createBitmap();
        String loginCode = Code.getInstance().getCode();

        TextCanvas.drawn.setLength(0);
        VerifyCodeUtils.getInstance().createBitmap();

        assertEquals(VerifyCodeUtils.getInstance().getCode(), TextCanvas.drawn.toString());
        assertEquals(loginCode, Code.getInstance().getCode());
    }
}
