/*
 * Produces a numeric verification code and draws it into a small bitmap. getInstance hands out one
 * shared generator. createImage picks a fresh random code, renders it onto a white canvas and
 * stores it, so getCode returns the text of the last image drawn. getCode returns null until
 * createImage has run once, and each call to createImage replaces the stored code.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 验证码生成类（使用单例模式）
 */
public final class CaptchaGenerator {
    
	/**
     * 可选字符池
     */
    private static final char[] CHARS = {  
    	'1', '2', '3', '4', '5', '6', '7', '8', '9'
    };
    
    /**
     * 指定生成的图片宽度
     */
    private int imageWidth = 100;
    
    /**
     * 指定生成的图片高度
     */
    private int imageHeight = 35;
    
    /**
     * 字符间隔大小
     */
    private int charSpacing = 10;
    
    /**
     * 画笔X左边水平偏移
     */
    private int charOffsetX = 15;
    
    /**
     * 画笔Y方向坐标（文字左下角的Y值）
     */
    private int baseY = 25;
    
    /**
     * 未使用的尺寸
     */
    private int unusedSize = 20;
    
    /**
     * 默认生成验证码字符的个数
     */
    private int codeLength = 4;
    
    /**
     * 干扰线数量
     */
    private int noiseLineCount = 6;

    /**
     * 字体大小
     */
    private int fontSize = 20;
    
    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static CaptchaGenerator instance;
    
    /**
     * Text of the most recent image; user input should be compared with getCode after that image
     * is shown.
     */
    private String code;

    /**
     * Running x position of the next glyph, reset at the start of each image.
     */
    private int currentX;

    private int currentY;

    private Random random = new Random();
    
    public static CaptchaGenerator getInstance() {

        if (instance == null) {
            instance = new CaptchaGenerator();
        }

        return instance;
    }

    /**
     * Each character is drawn independently from CHARS, so digits can repeat and 0 never appears;
     * 4 characters from 9 digits give 9^4 = 6561 possible codes.
     */
    private String generateCode() {

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            buffer.append(CHARS[random.nextInt(CHARS.length)]);
        }
        
        return buffer.toString();
    }

    public final Bitmap createImage() {
        
        // Without this reset x would keep growing across calls, and later images would draw their
        // text past the right edge.
        currentX = 0;

        // 图像buffer并设置背景色
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 生成随机码
        code = generateCode();

        canvas.drawColor(Color.WHITE);
        
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        
        for (int i = 0; i < code.length(); ++i) {
            paint.setColor(Color.rgb(34, 130, 34));
            paint.setFakeBoldText(true);
            
            // x advances before each draw, so with the defaults the four digits start at x = 10,
            // 20, 30 and 40 within the 100-pixel width.
            currentX += charSpacing;
            // baseY is the text baseline, so a 20-pixel font rises upward from y = 25 in the
            // 35-pixel-high image.
            currentY = baseY;
            
            // Concatenating with "" turns the char into a one-character String for drawText.
            canvas.drawText("" + code.charAt(i), currentX, currentY, paint);
        }

        for (int i = 0; i < noiseLineCount; ++i) {

        }
        
        // 保存画布状态
        canvas.save(Canvas.ALL_SAVE_FLAG);  
        
        // 恢复画布状态
        canvas.restore();
        
        return bitmap;
    }

    public final String getCode() {
        return code;
    }
}
