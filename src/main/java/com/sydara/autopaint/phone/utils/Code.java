/*
 * Draws a 200x70 captcha image: four characters from a fixed set without 0, 1, i, I, l, o or O,
 * each centred in its own 50-pixel cell in a random dark colour and shifted a little up or down,
 * with four random lines over the text. The single shared instance keeps only the text of the
 * latest image, so getCode has to be read after the matching createBitmap call.
 */
package com.sydara.autopaint.phone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Image captcha for the login and password screens. createBitmap draws a new random code and
 * getCode returns the text of the code drawn last; the screens compare it without case.
 */
public class Code {
    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y'
    };
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int FONT_SIZE = 50;
    private static final int LINE_COUNT = 4;

    private static Code instance;

    private final Random random = new Random();
    private String code = "";

    protected Code() {
    }

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // Stored before any drawing, so once this method returns getCode matches this bitmap until
        // the next call replaces it.
        code = builder.toString();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Each character gets its own cell, a random colour and a small vertical shift.
        int cell = WIDTH / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // Centres the glyph in its cell: cell is 200 / 4 = 50, so a glyph 30 px wide in cell 1
            // starts at x = 50 + (50 − 30) / 2 = 60.
            float x = i * cell + (cell - paint.measureText(code, i, i + 1)) / 2;
            // Baseline 35 + 16.7 = 51.7, a third of the font size below the middle, then moved by
            // a random amount from −5 to +5.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(11) - 5;
            canvas.drawText(code, i, i + 1, x, y, paint);
        }
        // Noise lines across the text.
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Keeping each channel below 160 keeps every colour darker than the light grey 0xEE
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
